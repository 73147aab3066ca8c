/*
 * Log text supplier for text view creation. It captures the final ViewDimension and turns it into
 * text only when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class CreateTextViewDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public CreateTextViewDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createTextView() : Final Dimensions: " + dimensions;
    }
}
