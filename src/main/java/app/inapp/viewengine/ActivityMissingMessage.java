package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class ActivityMissingMessage implements Function0 {
    public static final ActivityMissingMessage INSTANCE = new ActivityMissingMessage();

    public ActivityMissingMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : onRatingChanged() : activity is null, rating action not run";
    }
}
