/*
 * Handles rating changes on a custom rating bar. It logs the new value, finds the widget's first
 * RatingChangeAction, maps the rating to a RatingIcon, passes that icon's description along with
 * the action's nested actions, and then hands the action to an ActionHandler built on the current
 * activity. A missing action, icon or activity ends the handling with a log line rather than an
 * exception. Any Throwable raised along the way is caught and logged at error level.
 */
package app.inapp.viewengine;

import android.app.Activity;
import android.widget.RatingBar;

import com.moengage.core.LogLevel;
import com.moengage.inapp.internal.ActionHandler;
import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.engine.ViewEngine;
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;
import com.moengage.inapp.internal.model.InAppWidget;
import com.moengage.inapp.internal.model.actions.RatingChangeAction;
import com.moengage.inapp.internal.model.customrating.CustomRatingComponent;
import com.moengage.inapp.internal.model.customrating.RatingIcon;

import java.util.ArrayList;

public final class CustomRatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final ViewEngine engine;

    public final InAppWidget widget;

    public final CustomRatingComponent ratingComponent;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float value, boolean byUser) {
        try {
            engine.getSdkInstance().getLogger().log(new OnRatingChangedMessage(value));
            // A null action list is treated the same as a list that holds no RatingChangeAction.
            Iterable actions = widget.getActions();
            RatingChangeAction action = null;
            if (actions != null) {
                // first rating change action of the widget, if any
                ArrayList list = new ArrayList<>();
                for (Object item : actions) {
                    if (item instanceof RatingChangeAction) {
                        list.add(item);
                    }
                }
                if (!list.isEmpty()) {
                    // Only the first RatingChangeAction in the widget's list is used; any later
                    // ones are ignored.
                    action = (RatingChangeAction) list.get(0);
                }
            }
            if (action == null) {
                engine.getSdkInstance().getLogger().log(RatingChangeActionMissingMessage.INSTANCE);
            } else {
                // The float rating is truncated to an int before the lookup, so ratings of 3.0 and
                // 3.5 both select the icon for 3.
                RatingIcon icon = ratingComponent.getRatingIcons().get((int) value);
                if (icon == null) {
                    engine.getSdkInstance().getLogger().log(LogLevel.ERROR, new RatingIconMissingMessage(value));
                } else {
                    // This runs before onActionPerformed, so whatever it sets in the nested
                    // actions is already in place when the action is handled.
                    ViewEngineUtilsKt.updateRatingValueInActions(action.getActions(), icon.getDescription());
                    Activity activity = InAppModuleManager.INSTANCE.getCurrentActivity();
                    // Without a current activity no ActionHandler can be built, so the action is
                    // skipped and only a log line is written.
                    if (activity == null) {
                        engine.getSdkInstance().getLogger().log(ActivityMissingMessage.INSTANCE);
                    } else {
                        new ActionHandler(activity, engine.getSdkInstance()).onActionPerformed(engine.getInAppView(), action, engine.getPayload());
                    }
                }
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure from propagating out of the RatingBar callback.
            // The error is logged together with the rating bar creation text.
            engine.getSdkInstance().getLogger().log(LogLevel.ERROR, e, CreateCustomRatingBarStartMessage.INSTANCE);
        }
    }

    public CustomRatingChangeListener(ViewEngine engine, InAppWidget widget, CustomRatingComponent ratingComponent) {
        this.engine = engine;
        this.widget = widget;
        this.ratingComponent = ratingComponent;
    }
}
