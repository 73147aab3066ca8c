/*
 * Stores a new deferred in client.pending under the request id, then has the web view run
 * recaptcha.m.Main.execute with the Base64-encoded id. It suspends until that pending entry is
 * completed.
 */
package com.google.android.recaptcha.internal

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AwaitResponseLambda(private val requestId: String, private val client: RecaptchaClient2) :
  suspend (CoroutineScope) -> Any? {

  override suspend fun invoke(scope: CoroutineScope): Any? {
    val deferred = CompletableDeferred<Any?>()
    // The deferred is registered before the script starts, so a reply that arrives quickly still
    // finds it.
    client.pending[requestId] = deferred

    val payload = StringMessage.newBuilder().apply { setValue(requestId) }.build()
    val payloadBytes = payload.serializeTo()
    val encodedPayload = Base64Codec.get().encode(payloadBytes, 0, payloadBytes.size)
    val js = "recaptcha.m.Main.execute(\"${encodedPayload}\")"

    client.webScriptRunner.scope.launch {
      client.webView.evaluateJavascript(js, null)
    }

    return deferred.await()
  }
}
