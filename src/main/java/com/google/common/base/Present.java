/*
 * Wraps a value as a present Optional: a returns it, b reports true, and equality and hashing
 * follow the wrapped value. hashCode adds a fixed constant to the value's hash, and toString
 * prints Optional.of(value).
 */
package com.google.common.base;

import app.sqlutil.TextHelper;

public final class Present<T> extends Optional<T> {

    public final T a;

    public Present(T reference) {
        this.a = reference;
    }

    @Override
    public T a() {
        return this.a;
    }

    @Override
    public boolean b() {
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Present) {
            return this.a.equals(((Present) other).a);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.a.hashCode() + 1502476572;
    }

    @Override
    public String toString() {
        return TextHelper.appendObjectString(TextHelper.newBuilderString("Optional.of("), this.a, ")");
    }
}
