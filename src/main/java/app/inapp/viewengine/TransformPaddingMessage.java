/*
 * Log text supplier for padding transformation. It holds a Spacing value and appends that value's
 * string form after a fixed prefix when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.Spacing;

import kotlin.jvm.functions.Function0;

public final class TransformPaddingMessage implements Function0 {
    public final Spacing spacing;

    public TransformPaddingMessage(Spacing spacing) {
        this.spacing = spacing;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine transformPadding() : Padding: " + spacing;
    }
}
