/*
 * Log text supplier for GIF loading. It captures the final ViewDimension and appends that value's
 * string form to a fixed prefix on invoke().
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class LoadGifDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public LoadGifDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadGif() : Final Dimensions: " + dimensions;
    }
}
