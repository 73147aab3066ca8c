/*
 * Log text supplier for button creation. It holds a ButtonStyle and joins that style's string form
 * to a fixed prefix only when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.style.ButtonStyle;

import kotlin.jvm.functions.Function0;

public final class CreateButtonStyleMessage implements Function0 {
    public final ButtonStyle buttonStyle;

    public CreateButtonStyleMessage(ButtonStyle buttonStyle) {
        this.buttonStyle = buttonStyle;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createButton() : Style: " + buttonStyle;
    }
}
