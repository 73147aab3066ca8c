/*
 * Defines named matchers whose toString returns the description passed to the NamedFastMatcher
 * constructor. None and Whitespace each keep one shared instance in a static field.
 */
package com.google.common.base;

public abstract class CharMatcher {

    public static abstract class FastMatcher extends CharMatcher {
        public FastMatcher() {
        }
    }

    public static abstract class NamedFastMatcher extends FastMatcher {
        public final String a;

        public NamedFastMatcher(String description) {
            this.a = description;
        }

        public final String toString() {
            return this.a;
        }
    }

    public static final class None extends NamedFastMatcher {
        public static final None b = new None();

        public None() {
            super("CharMatcher.none()");
        }
    }

    public static final class Whitespace extends NamedFastMatcher {
        public static final int b;
        public static final Whitespace c = new Whitespace();

        static {
            // 31 fits in five bits, so b is 32 - 5 = 27.
            b = Integer.numberOfLeadingZeros(31);
        }

        public Whitespace() {
            super("CharMatcher.whitespace()");
        }
    }
}
