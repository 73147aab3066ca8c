/*
 * Log text supplier for custom rating bar creation. It holds the InAppWidget being turned into a
 * rating widget and builds the message on invoke().
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateCustomRatingWidgetMessage implements Function0 {
    public final InAppWidget widget;

    public CreateCustomRatingWidgetMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : Will create rating widget: " + widget;
    }
}
