/*
 * Bridges a finished coroutine Deferred into a Play services TaskCompletionSource: used as a
 * completion handler, it copies cancellation, the result or the failure into the task.
 */
package com.google.android.recaptcha.internal

import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred

class zzi(
    val zza: TaskCompletionSource<Any?>,
    val zzb: Deferred<Any>
) : (Throwable?) -> Unit {
    override operator fun invoke(e: Throwable?) {
        if (e is CancellationException) {
            zza.setException(e)
        } else {
            // Reading the outcome requires zzb to be complete already; otherwise these calls throw
            // IllegalStateException.
            val e = zzb.getCompletionExceptionOrNull()
            if (e == null) {
                zza.setResult(zzb.getCompleted())
            } else {
                val exception: Exception = e as? Exception ?: RuntimeExecutionException(e)
                zza.setException(exception)
            }
        }
    }
}
