package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

/**
 * Stateless log text marking that the primary container's dimensions have been set. It pairs with
 * the start message and is shared through INSTANCE.
 */
public final class SetPrimaryContainerDimensionsDoneMessage implements Function0 {
    public static final SetPrimaryContainerDimensionsDoneMessage INSTANCE = new SetPrimaryContainerDimensionsDoneMessage();

    public SetPrimaryContainerDimensionsDoneMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine setPrimaryContainerDimensions() : completed";
    }
}
