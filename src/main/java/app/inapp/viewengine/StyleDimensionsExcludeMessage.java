/*
 * Stateless log text marking the start of computing the style dimensions to exclude. Callers share
 * the single INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class StyleDimensionsExcludeMessage implements Function0 {
    public static final StyleDimensionsExcludeMessage INSTANCE = new StyleDimensionsExcludeMessage();

    public StyleDimensionsExcludeMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine getStyleDimensionsToExclude() : will set dimensions";
    }
}
