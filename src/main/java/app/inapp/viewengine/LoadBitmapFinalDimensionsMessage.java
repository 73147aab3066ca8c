/*
 * Log text supplier for bitmap loading. It captures the final ViewDimension chosen for the image
 * and appends it to the text when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class LoadBitmapFinalDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public LoadBitmapFinalDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadBitmap() : Final dimensions: " + dimensions;
    }
}
