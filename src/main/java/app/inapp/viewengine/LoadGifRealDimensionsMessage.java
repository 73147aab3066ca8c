package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;
import com.moengage.inapp.internal.model.style.ImageStyle;

import kotlin.jvm.functions.Function0;

/**
 * Log text supplier for GIF loading. It reads the style's real width and height only when invoke()
 * runs, and wraps them in a new ViewDimension. Each value is cast to int, which drops any
 * fraction, so a width of 120.7 logs as 120.
 */
public final class LoadGifRealDimensionsMessage implements Function0 {
    public final ImageStyle style;

    public LoadGifRealDimensionsMessage(ImageStyle style) {
        this.style = style;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadGif() : Real dimensions: " + new ViewDimension((int) style.getRealWidth(), (int) style.getRealHeight());
    }
}
