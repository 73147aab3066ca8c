/*
 * Log text supplier for image view creation. It holds the InAppWidget about to be created and
 * appends that widget's string form once invoke() runs.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateImageViewWidgetMessage implements Function0 {
    public final InAppWidget widget;

    public CreateImageViewWidgetMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createImageView() : Will create this widget: " + widget;
    }
}
