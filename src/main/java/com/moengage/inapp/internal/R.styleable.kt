/*
 * Keeps a single-entry styleable attribute array as a static field for Java callers.
 */
package com.moengage.inapp.internal

public class R {
    public class styleable {
        public companion object {
            @JvmField
            public val attrs: IntArray = intArrayOf(2130969722)
        }
    }
}
