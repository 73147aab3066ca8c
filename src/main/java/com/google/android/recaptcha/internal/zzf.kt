/*
 * Runs each task from zzb.zzc() through zze with zzc and zzd, waits for all of them, and folds
 * their results into one success or failure.
 */
package com.google.android.recaptcha.internal

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class zzf(
  @JvmField val zzb: zzg,
  @JvmField val zzc: Long,
  @JvmField val zzd: zzoe
) : suspend (CoroutineScope) -> Result<Unit> {
  override suspend fun invoke(scope: CoroutineScope): Result<Unit> {
    // Each task gets its own async on the caller's scope, so all run at once, and awaitAll returns
    // the results in task order.
    val results = zzb.zzc().map { task ->
      scope.async(block = zze(task, zzc, zzd))
    }.awaitAll()
    // The first failure is kept as is; any further failure turns it into a combined error.
    val sap = results.fold<Result<Unit>, zzp?>(null) { acc, r ->
      r.fold(
        onSuccess = { acc },
        onFailure = { t ->
          if (acc == null)
            if (t is zzp) t else null
          else zzp(zzn.zzc, zzl.zzal, null)
        },
      )
    }
    // Non-zzp failures never set the accumulator. For [ok, zzp A, zzp B] the result is a new
    // zzp(zzn.zzc, zzl.zzal), for [ok, zzp A] it is A, and a lone non-zzp failure gives success.
    return if (sap != null) Result.failure(sap) else Result.success(Unit)
  }
}
