/*
 * Defines a two-object equivalence test a and a matching hash b, with d as the null-aware entry
 * point. Equals delegates to equals and hashCode. Identity relies on the reference check in d and
 * hashes with System.identityHashCode. Each subclass keeps one instance, which readResolve returns
 * on deserialization.
 */
package com.google.common.base;

import java.io.Serializable;

public abstract class Equivalence<T> {

    public static final class Equals extends Equivalence<Object> implements Serializable {
        public static final Equals a = new Equals();

        private Object readResolve() {
            return a;
        }

        @Override
        public boolean a(Object first, Object second) {
            return first.equals(second);
        }

        @Override
        public int b(Object object) {
            return object.hashCode();
        }
    }

    public static final class Identity extends Equivalence<Object> implements Serializable {
        public static final Identity a = new Identity();

        private Object readResolve() {
            return a;
        }

        // Identical references are already handled by d().
        @Override
        public boolean a(Object first, Object second) {
            return false;
        }

        @Override
        public int b(Object object) {
            return System.identityHashCode(object);
        }
    }

    public abstract boolean a(T first, T second);

    public abstract int b(T object);

    /**
     * The same reference, including two nulls, gives true, and exactly one null gives false; only
     * two distinct non-null objects reach a.
     */
    public final boolean d(T first, T second) {
        if (first == second) {
            return true;
        }
        if (first != null && second != null) {
            return a(first, second);
        }
        return false;
    }
}
