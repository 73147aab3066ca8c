/*
 * Splits a String input around every colon into an array, and split drops any trailing empty
 * parts.
 */
package app.ui.actions;

import java.util.function.Function;

public final class ColonSplitFunction implements Function {
    public static final ColonSplitFunction INSTANCE = new ColonSplitFunction();

    @Override
    public final Object apply(Object str) {
        return ((String) str).split(":");
    }
}
