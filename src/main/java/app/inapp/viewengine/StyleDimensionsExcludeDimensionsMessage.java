/*
 * Log text supplier for computing the style dimensions to exclude. It holds an intermediate
 * ViewDimension and turns it into text only when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class StyleDimensionsExcludeDimensionsMessage implements Function0 {
    public final ViewDimension dimensions;

    public StyleDimensionsExcludeDimensionsMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine getStyleDimensionsToExclude() : toExclude: " + dimensions;
    }
}
