/*
 * Function on a split string array that returns its first element with surrounding whitespace
 * removed; an empty array throws.
 */
package app.ui.actions;

import java.util.function.Function;

public final class TrimFirstPartFunction implements Function {

    public TrimFirstPartFunction() {
        super();
    }

    public static final TrimFirstPartFunction instance = new TrimFirstPartFunction();

    @Override
    public final Object apply(final Object splitParts) {
        return ((String[])splitParts)[0].trim();
    }
}
