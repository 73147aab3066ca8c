/*
 * Passes name and the encoded data to evaluateJs and, unless index is -1, stores the raw
 * parameters in the store at index.
 */
package com.google.android.recaptcha.internal

internal class RegisterResultLambda(val context: ExecutionContext, val name: String, val index: Int) :
  (Array<out Any?>?, String) -> Unit {
  override fun invoke(params: Array<out Any?>?, data: String) {
    context.webScriptRunner.evaluateJs(name, data)
    if (index != -1) {
      context.store[index] = params
    }
  }
}
