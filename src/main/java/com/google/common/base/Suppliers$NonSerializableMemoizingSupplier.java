/*
 * Calls the wrapped supplier once and caches its result in c, then replaces field b with
 * Sentinel.INSTANCE, so b itself marks the finished state.
 */
package com.google.common.base;

import java.util.Objects;

import app.base.supplier.state.Sentinel;
import app.sqlutil.TextHelper;

public class Suppliers$NonSerializableMemoizingSupplier<T> implements Supplier<T> {
    public static final int a = 0;
    public volatile Supplier<T> b;
    public T c;

    public Suppliers$NonSerializableMemoizingSupplier(Supplier<T> supplier) {
        Objects.requireNonNull(supplier);
        this.b = supplier;
    }

    public T get() {
        Supplier<T> supplier = this.b;
        Sentinel done = Sentinel.INSTANCE;
        // b is volatile and is written after c, so a thread that sees the sentinel also sees c.
        // Replacing b also drops the reference to the original supplier.
        if (supplier != done) {
            synchronized (this) {
                if (this.b != done) {
                    T result = this.b.get();
                    this.c = result;
                    this.b = done;
                    return result;
                }
            }
        }
        return this.c;
    }

    public String toString() {
        Object shown;
        // b is read once, so the sentinel check and the printed supplier come from the same value.
        Object current = this.b;
        StringBuilder builder = TextHelper.newBuilderString("Suppliers.memoize(");
        if (current == Sentinel.INSTANCE) {
            shown = TextHelper.appendObjectString(TextHelper.newBuilderString("<supplier that returned "), this.c, ">");
        } else {
            shown = current;
        }
        return TextHelper.appendObjectString(builder, shown, ")");
    }
}
