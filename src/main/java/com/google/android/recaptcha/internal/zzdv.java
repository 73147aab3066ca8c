/*
 * This operation ignores the register, context and operands, accepts any operand count and never
 * throws.
 */
package com.google.android.recaptcha.internal;

import org.jetbrains.annotations.NotNull;

public final class zzdv implements zzdd {

  @NotNull
  public static final zzdv zza = new zzdv();

  private zzdv() {}

  /** Does nothing. */
  @Override
  public final void zza(
      int variableNameOrRegister, @NotNull zzcj executionContext, @NotNull zzpq... variants) {
    // no-op
  }
}
