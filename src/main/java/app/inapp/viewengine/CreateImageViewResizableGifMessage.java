/*
 * Stateless log text emitted when a resizeable GIF needs a wrapping container during image view
 * creation. It is shared through INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreateImageViewResizableGifMessage implements Function0 {
    public static final CreateImageViewResizableGifMessage INSTANCE = new CreateImageViewResizableGifMessage();

    public CreateImageViewResizableGifMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createImageView() : resizeable gif, creating container";
    }
}
