/*
 * Declares two calls that each take a Continuation and return Object, one pairing a long with a
 * zzoe request and one pairing a string with a long.
 */
package com.google.android.recaptcha.internal;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface zza {
    Object zzb(long value, @NotNull zzoe request, @NotNull Continuation continuation);
    Object zza(@NotNull String text, long value, @NotNull Continuation continuation);
}
