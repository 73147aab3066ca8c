/*
 * Holds one zzfc instance, created with the holder and exposed publicly.
 */
package com.google.android.recaptcha.internal;

public final class zzac {

    public final zzfc zza = new zzfc();
}
