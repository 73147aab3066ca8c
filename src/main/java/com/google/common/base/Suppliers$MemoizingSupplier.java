/*
 * Calls the delegate once and caches its result for every later get, with b marking that c is
 * filled. If the delegate throws, b stays false and the next get calls it again.
 */
package com.google.common.base;

import java.io.Serializable;
import java.util.Objects;

import app.sqlutil.TextHelper;

public class Suppliers$MemoizingSupplier<T> implements Supplier<T>, Serializable {
    public final Supplier<T> a;
    public transient volatile boolean b;
    public transient T c;

    public Suppliers$MemoizingSupplier(Supplier<T> delegate) {
        this.a = (Supplier) Objects.requireNonNull(delegate);
    }

    public T get() {
        // Double-checked locking: the unlocked read of volatile b skips the lock after the first
        // call, and the second check under the lock keeps two threads from both calling the
        // delegate. c is written before b, so a thread that sees b as true also sees c.
        if (!this.b) {
            synchronized (this) {
                if (!this.b) {
                    T result = this.a.get();
                    this.c = result;
                    this.b = true;
                    return result;
                }
            }
        }
        return this.c;
    }

    public String toString() {
        Object shown;
        StringBuilder builder = TextHelper.newBuilderString("Suppliers.memoize(");
        if (this.b) {
            shown = TextHelper.appendObjectString(TextHelper.newBuilderString("<supplier that returned "), this.c, ">");
        } else {
            shown = this.a;
        }
        return TextHelper.appendObjectString(builder, shown, ")");
    }
}
