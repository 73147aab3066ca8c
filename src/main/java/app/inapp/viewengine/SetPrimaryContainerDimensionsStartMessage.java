package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

/**
 * Stateless log text marking the start of setting the primary container's dimensions. It pairs
 * with the done message and is reused through INSTANCE.
 */
public final class SetPrimaryContainerDimensionsStartMessage implements Function0 {
    public static final SetPrimaryContainerDimensionsStartMessage INSTANCE = new SetPrimaryContainerDimensionsStartMessage();

    public SetPrimaryContainerDimensionsStartMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine setPrimaryContainerDimensions() : will set dimensions";
    }
}
