/*
 * Log text supplier for rating bar creation. It holds the InAppWidget that will become the rating
 * widget and includes it when invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateRatingBarWidgetMessage implements Function0 {
    public final InAppWidget widget;

    public CreateRatingBarWidgetMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createRatingBar() : Will create rating widget: " + widget;
    }
}
