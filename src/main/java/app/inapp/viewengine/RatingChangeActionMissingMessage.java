package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class RatingChangeActionMissingMessage implements Function0 {
    public static final RatingChangeActionMissingMessage INSTANCE = new RatingChangeActionMissingMessage();

    public RatingChangeActionMissingMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : onRatingChanged() : no rating change action";
    }
}
