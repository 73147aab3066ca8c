/*
 * Log text supplier marking the end of image view creation. The held InAppWidget's string form is
 * placed in the middle of the text on invoke().
 */
package app.inapp.viewengine;

import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class CreateImageViewDoneMessage implements Function0 {
    public final InAppWidget widget;

    public CreateImageViewDoneMessage(InAppWidget widget) {
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createImageView() : widget: " + widget + " creation completed";
    }
}
