package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

/**
 * Captures a view's focus state as a boolean. On invoke() it builds a log line ending in true or
 * false.
 */
public final class OnFocusChangeMessage implements Function0 {
    public final boolean hasFocus;

    public OnFocusChangeMessage(boolean hasFocus) {
        this.hasFocus = hasFocus;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine onFocusChange() : hasFocus: " + hasFocus;
    }
}
