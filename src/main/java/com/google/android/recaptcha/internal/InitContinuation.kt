/*
 * Suspending wrapper that calls initialize on the client with null and 0L.
 */
package com.google.android.recaptcha.internal

internal class InitContinuation(private val delegate: RecaptchaClient2) : suspend () -> Any? {

  override suspend fun invoke(): Any? = delegate.initialize(null, 0L)
}
