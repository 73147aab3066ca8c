/*
 * Log text supplier for the end of computing the style dimensions to exclude. It holds the
 * resulting ViewDimension and appends it on invoke().
 */
package app.inapp.viewengine;

import com.moengage.core.internal.model.ViewDimension;

import kotlin.jvm.functions.Function0;

public final class StyleDimensionsExcludeCompletedMessage implements Function0 {
    public final ViewDimension dimensions;

    public StyleDimensionsExcludeCompletedMessage(ViewDimension dimensions) {
        this.dimensions = dimensions;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine getStyleDimensionsToExclude() : completed toExclude: " + dimensions;
    }
}
