/*
 * Stateless log text announcing that container styling is about to begin. Because it holds no
 * data, INSTANCE is reused.
 */
package app.inapp.viewengine;

import kotlin.jvm.functions.Function0;

public final class StyleContainerStartMessage implements Function0 {
    public static final StyleContainerStartMessage INSTANCE = new StyleContainerStartMessage();

    public StyleContainerStartMessage() {
    }

    @Override
    public final Object invoke() {
        return "InApp_8.4.0_ViewEngine styleContainer() : will style container";
    }
}
