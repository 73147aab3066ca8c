package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

/**
 * Captures a container's border width and border radius as ints. On invoke() it builds one log
 * line holding both values, for example borderWidth 2 and borderRadius 8.
 */
public final class StyleContainerBorderMessage implements Function0 {
    public final int borderWidth;

    public final int borderRadius;

    public StyleContainerBorderMessage(int borderWidth, int borderRadius) {
        super();
        this.borderWidth = borderWidth;
        this.borderRadius = borderRadius;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine styleContainer() : borderWidth: " + this.borderWidth + ", borderRadius: " + this.borderRadius;
    }
}
