/*
 * Log text supplier for rating bar creation. It captures the campaign ViewDimension and appends
 * that value's string form after a fixed prefix when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class CreateRatingBarDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public CreateRatingBarDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createRatingBar() : Campaign dimensions: " + dimensions;
    }
}
