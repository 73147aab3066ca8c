/*
 * Stateless log text marking that primary container creation has completed. It pairs with
 * CreatePrimaryContainerStartMessage and is shared through INSTANCE.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class CreatePrimaryContainerDoneMessage implements Function0 {
    public static final CreatePrimaryContainerDoneMessage INSTANCE = new CreatePrimaryContainerDoneMessage();

    public CreatePrimaryContainerDoneMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine createPrimaryContainer() : creation completed.";
    }
}
