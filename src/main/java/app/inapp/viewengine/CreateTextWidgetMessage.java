/*
 * Log text supplier for text view creation. It holds the InAppWidget about to be built as text and
 * includes it on invoke().
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateTextWidgetMessage implements Function0 {
    public final InAppWidget widget;

    public CreateTextWidgetMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createTextView() : Will create text widget: " + widget;
    }
}
