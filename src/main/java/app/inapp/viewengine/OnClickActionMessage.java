package app.inapp.viewengine;

import com.moengage.inapp.model.actions.Action;

import kotlin.jvm.functions.Function0;

/**
 * Log text supplier for click handling. It holds the Action about to run and appends that action's
 * string form to the text when invoke() is called.
 */
public final class OnClickActionMessage implements Function0 {
    public final Action action;

    public OnClickActionMessage(Action action) {
        this.action = action;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine onClick() : Will execute actionType: " + action;
    }
}
