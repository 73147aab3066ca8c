/*
 * Stateless log text reporting a successful custom rating bar creation. It has no fields, so the
 * single INSTANCE is reused for every log call.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreateCustomRatingBarSuccessMessage implements Function0 {
    public static final CreateCustomRatingBarSuccessMessage INSTANCE = new CreateCustomRatingBarSuccessMessage();

    public CreateCustomRatingBarSuccessMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createCustomRatingBar() : MoECustomRatingBar created successfully.";
    }
}
