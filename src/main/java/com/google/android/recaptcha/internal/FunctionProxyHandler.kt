/*
 * When the named method is called, each argument's toString becomes a ValueMessage. The list is
 * serialized, Base64-encoded and passed to the callback with the raw args. Calls to other methods
 * are reported as not handled.
 */
package com.google.android.recaptcha.internal

import java.lang.reflect.Method

internal class FunctionProxyHandler(
  private val callback: (args: Array<out Any?>?, data: String) -> Unit,
  private val methodName: String,
  result: Any?,
) :
  ProxyInvocationHandler(result) {

  override fun handleMethod(proxy: Any, method: Method, args: Array<out Any?>?): Boolean {
    if (method.name == methodName) {
      val valueMessageList: Iterable<ValueMessage> =
        args?.map {
          ValueMessage.newBuilder().apply { setString(it!!.toString()) }.build()
        }
          ?: emptyList()
      val valueListBytes =
        ValueListMessage.newBuilder().apply { setValues(valueMessageList) }.build().serializeTo()

      callback(args, Base64Codec.get().encode(valueListBytes, 0, valueListBytes.size))
      return true
    }

    return false
  }
}
