/*
 * Coroutine block that ignores its scope and calls submitEvent on the api with the stored timeout
 * and action request.
 */
package com.google.android.recaptcha.internal

import kotlinx.coroutines.CoroutineScope

internal class TimeoutCallLambda(
  private val delegate: RecaptchaApi,
  private val timeoutMillis: Long,
  private val actionRequest: ActionRequest,
) : suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? = delegate.submitEvent(timeoutMillis, actionRequest)
}
