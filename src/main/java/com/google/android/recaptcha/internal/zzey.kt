/*
 * Fetches a response for zzb through zza.zzf().zzb, then launches zzez.zzm on zzez.zzn(zza).zzb()
 * without waiting for it.
 */
package com.google.android.recaptcha.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class zzey(
  @JvmField val zza: zzez,
  @JvmField val zzb: zzoe,
  @JvmField val zzc: zzbb,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    try {
      val response = zza.zzf().zzb(zzb, zzez.zzd(zza))
      zzez.zzn(zza).zzb().launch {
        zzez.zzm(zza, response)
      }
    } catch (e: zzp) {
      zzez.zze(zza).zzb(zzc, e, null)
      zza.zzk().completeExceptionally(e)
    }
  }
}
