/*
 * Stateless log text for the case where a container image is a GIF but the Glide library is
 * absent. Callers share the single INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class StyleContainerGifMissingMessage implements Function0 {
    public static final StyleContainerGifMissingMessage INSTANCE = new StyleContainerGifMissingMessage();

    public StyleContainerGifMissingMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine styleContainer() : Image is of gif type,glide library is missing.";
    }
}
