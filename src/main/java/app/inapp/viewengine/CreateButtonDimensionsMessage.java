/*
 * Log text supplier for button creation. It captures the final ViewDimension and builds the line
 * from its toString() only when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class CreateButtonDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public CreateButtonDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createButton() : Final Dimensions: " + dimensions;
    }
}
