/*
 * Stateless log text for the case where an image is a GIF but GIF support is absent. Callers share
 * the single INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreateImageViewGifMissingMessage implements Function0 {
    public static final CreateImageViewGifMissingMessage INSTANCE = new CreateImageViewGifMissingMessage();

    public CreateImageViewGifMissingMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createImageView() : Image is of gif type, gif dependency not present";
    }
}
