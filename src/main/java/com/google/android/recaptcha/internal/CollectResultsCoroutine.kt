package com.google.android.recaptcha.internal

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Loads a response from every API in parallel and collects the successful ones
 * into a single message for [action].
 *
 * @param action [String]
 * @param timeoutMillis [Long]
 */
internal suspend fun zzg.collectResults(
  action: String, timeoutMillis: Long
): zzog {
  val responseMessageBuilder =
    coroutineScope {
      val deferredArray =
        zzc()
          .map { api -> async { api.cacheLoad(action, timeoutMillis) } }
          .toTypedArray()

      val results = awaitAll(*deferredArray)
      val responseMessageBuilder = zzog.zzf()
      responseMessageBuilder.zzd(action)
      // Failed loads are skipped
      for (result in results) {
        if (result.isSuccess) {
          responseMessageBuilder.zzg(result.getOrThrow())
        }
      }
      responseMessageBuilder
    }

  return responseMessageBuilder.zzj() as zzog
}
