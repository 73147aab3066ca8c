/*
 * Stateless log text announcing that a GIF is about to be loaded into an ImageView. It is shared
 * through INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class LoadGifMessage implements Function0 {
    public static final LoadGifMessage INSTANCE = new LoadGifMessage();

    public LoadGifMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadGif() : will load gif in ImageView.";
    }
}
