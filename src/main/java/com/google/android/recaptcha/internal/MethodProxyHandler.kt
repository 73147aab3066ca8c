/*
 * When the named method is called, its arguments go to the listener as a list, which is empty if
 * there are none. Other methods go unhandled.
 */
package com.google.android.recaptcha.internal

import java.lang.reflect.Method

internal class MethodProxyHandler(
  private val listener: ListCallback,
  private val methodName: String,
  result: Any?,
) :
  ProxyInvocationHandler(result) {

  override fun handleMethod(proxy: Any, method: Method, args: Array<out Any?>?): Boolean {
    if (method.name == methodName) {
      listener.onResult(args?.asList() ?: emptyList<Any?>())
      return true
    }

    return false
  }
}
