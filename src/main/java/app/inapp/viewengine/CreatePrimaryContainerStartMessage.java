/*
 * Stateless log text marking the start of primary container creation. It pairs with
 * CreatePrimaryContainerDoneMessage and is reused through INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreatePrimaryContainerStartMessage implements Function0 {
    public static final CreatePrimaryContainerStartMessage INSTANCE = new CreatePrimaryContainerStartMessage();

    public CreatePrimaryContainerStartMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createPrimaryContainer() : will create primary container";
    }
}
