/*
 * Log text supplier for generic widget creation. It holds the InAppWidget being created and
 * appends that widget's string form once invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateWidgetMessage implements Function0 {
    public final InAppWidget widget;

    public CreateWidgetMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createWidget() : Creating widget: " + widget;
    }
}
