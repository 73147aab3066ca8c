/*
 * Throws VerifyException, with its message built by R$style.f1(template, arg), when condition is
 * false, and does nothing otherwise.
 */
package com.google.common.base;

import com.google.android.material.R$style;

public final class Verify {

    public static void a(boolean condition, String template, Object arg) {
        if (!condition) {
            throw new VerifyException(R$style.f1(template, arg));
        }
    }
}
