/*
 * Log text supplier for bitmap loading. It captures the ViewDimension of the decoded image and
 * builds the message from it only when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class LoadBitmapImageDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public LoadBitmapImageDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine loadBitmap() : Image dimensions: " + dimensions;
    }
}
