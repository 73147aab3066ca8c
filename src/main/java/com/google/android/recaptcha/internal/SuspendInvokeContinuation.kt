/*
 * Suspending wrapper that calls proxy on the TaskConfig with 0L and null.
 */
package com.google.android.recaptcha.internal

internal class SuspendInvokeContinuation(private val delegate: TaskConfig) : suspend () -> Any? {

  override suspend fun invoke(): Any? = delegate.proxy(0L, null)
}
