/*
 * Function object taking a zzpq whose invoke ignores both its argument and zza, returning a
 * constant result.
 */
package com.google.android.recaptcha.internal

import kotlin.jvm.internal.Lambda

/**
 * Empty string [Function1]
 */
class zzbw(val zza: zzca) :
  Lambda<kotlin.String>(1), kotlin.jvm.functions.Function1<zzpq, kotlin.String> {

  override operator fun invoke(p0: zzpq): String {
    return ""
  }

}
