/*
 * Stateless shared log text for custom rating bar creation. CustomRatingChangeListener also logs
 * it together with any error thrown while handling a rating change.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreateCustomRatingBarStartMessage implements Function0 {
    public static final CreateCustomRatingBarStartMessage INSTANCE = new CreateCustomRatingBarStartMessage();

    public CreateCustomRatingBarStartMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : ";
    }
}
