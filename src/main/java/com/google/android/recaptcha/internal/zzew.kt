/*
 * Runs the native init step: it logs INIT_NATIVE, feeds zzc's zzJ data into zzcb, and calls zzd
 * then zze on zzez.zzh.
 */
package com.google.android.recaptcha.internal

import kotlinx.coroutines.CoroutineScope

class zzew(
  @JvmField val zzb: zzez,
  @JvmField val zzc: zzoe,
): suspend (CoroutineScope) -> Result<Unit> {
  override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
    zzez.zze(zzb).zza(zzez.zzd(zzb).zza(zzne.INIT_NATIVE))
    zzcb.zza(zznz.zzj(zzfy.zzh().zzj(zzc.zzJ())));
    zzez.zzh(zzb).zzd()
    zzez.zzh(zzb).zze()
    zzez.zzl(zzb, zzc)
    zzb.zzk().hashCode()
    // Suspends on zzk(), which the WebView client and zzey can fail, so success returns only after
    // this await does.
    zzb.zzk().await()
    return Result.success(Unit)
  }
}
