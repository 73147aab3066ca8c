/*
 * Log text supplier for text view creation. It holds the padding Spacing and appends that value's
 * string form when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.Spacing;

import kotlin.jvm.functions.Function0;

public final class CreateTextViewPaddingMessage implements Function0 {
    public final Spacing spacing;

    public CreateTextViewPaddingMessage(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createTextView() : Padding: " + spacing;
    }
}
