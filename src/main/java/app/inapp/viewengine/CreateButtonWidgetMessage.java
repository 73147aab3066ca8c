/*
 * Log text supplier for button creation. It holds the InAppWidget about to be built and includes
 * that widget's string form when invoke() is called.
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateButtonWidgetMessage implements Function0 {
    public final InAppWidget widget;

    public CreateButtonWidgetMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createButton() : Will create button widget " + widget;
    }
}
