package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

/**
 * Captures the raw float rating passed to CustomRatingChangeListener. On invoke() it logs that
 * value unrounded, for example 3.5.
 */
public final class OnRatingChangedMessage implements Function0 {
    public final float rating;

    public OnRatingChangedMessage(float rating) {
        this.rating = rating;
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : onRatingChanged() : rating: " + rating;
    }
}
