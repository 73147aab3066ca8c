package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class RatingIconMissingMessage implements Function0 {
    public final float value;

    public RatingIconMissingMessage(float value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : onRatingChanged() : no rating icon for rating: " + value;
    }
}
