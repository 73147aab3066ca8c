package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class ImageLoadFailedMessage implements Function0 {
    public static final ImageLoadFailedMessage INSTANCE = new ImageLoadFailedMessage();

    public ImageLoadFailedMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadImage() : could not load the image";
    }
}
