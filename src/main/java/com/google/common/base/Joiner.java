/*
 * Joins the items of an Iterable into one String, putting separator a between neighbouring items
 * but not before the first or after the last.
 */
package com.google.common.base;

import java.io.IOException;
import java.util.Iterator;
import java.util.Objects;

public class Joiner {
    public final String a;

    public Joiner(String separator) {
        Objects.requireNonNull(separator);
        this.a = separator;
    }

    public final String a(Iterable<? extends Object> iterable) {
        Iterator<? extends Object> it = iterable.iterator();
        StringBuilder builder = new StringBuilder();
        try {
            // An empty iterable yields an empty string; for [1, 2, 3] with ", " as the separator
            // the result is "1, 2, 3".
            if (it.hasNext()) {
                ((Appendable) builder).append(b(it.next()));
                while (it.hasNext()) {
                    ((Appendable) builder).append((CharSequence) this.a);
                    ((Appendable) builder).append(b(it.next()));
                }
            }
            return builder.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public CharSequence b(Object part) {
        // A null item throws NullPointerException.
        Objects.requireNonNull(part);
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
