/*
 * Calls the context's zze() and ignores the target register and every operand, so any operand
 * count is accepted.
 */
package com.google.android.recaptcha.internal;

import org.jetbrains.annotations.NotNull;

public final class zzdq implements zzdd {

    @NotNull
    public static final zzdq zza = new zzdq();

    private zzdq() {}

    @Override
    public final void zza(int variableNameOrRegister, @NotNull zzcj executionContext, @NotNull zzpq... variants) {
        executionContext.zze();
    }
}
