/*
 * Captures a button's minimum height as a plain int. It builds the log line with that number only
 * when invoke() is called.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreateButtonMinHeightMessage implements Function0 {
    public final int minHeight;

    public CreateButtonMinHeightMessage(int minHeight) {
        this.minHeight = minHeight;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createButton() : Minimum height for widget: " + minHeight;
    }
}
