/*
 * Returns the second element of a String array, trimmed. The array needs at least two elements;
 * for example, "key : value" split on ":" gives "value".
 */
package app.ui.actions;

import java.util.function.Function;

public final class TrimSecondPartFunction implements Function {

    public TrimSecondPartFunction() {
        super();
    }

    public static final TrimSecondPartFunction instance = new TrimSecondPartFunction();

    @Override
    public final Object apply(final Object splitParts) {
        return ((String[])splitParts)[1].trim();
    }
}
