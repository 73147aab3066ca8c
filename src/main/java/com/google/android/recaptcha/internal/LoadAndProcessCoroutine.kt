package com.google.android.recaptcha.internal

/**
 * Decodes [exchangeData], fetches its items and processes them into [executionContext].
 * Any failure is handed to the error handler instead.
 *
 * @param executionContext [zzcj]
 * @param exchangeData [String]
 */
internal suspend fun zzca.loadAndProcess(
  executionContext: zzcj,
  exchangeData: String,
) {
  executionContext.zza = zzz()
  try {
    val recordMessage: zzpn = zzpn.zzg(zzfy.zzh().zzj(exchangeData))
    val itemsResponse: zzpf = zzca.zzb(this).zza(recordMessage)
    zzca.zzc(this, itemsResponse.zzi(), executionContext)
  } catch (e: Exception) {
    zzca.zzd(this, e, executionContext)
  }
}
