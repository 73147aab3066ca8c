/*
 * Base InvocationHandler for dynamic proxies that answers toString, hashCode and equals itself and
 * passes every other call to handleMethod. The configured result is returned only when the
 * subclass reports the call handled; otherwise the result is Unit.
 */
package com.google.android.recaptcha.internal

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

internal abstract class ProxyInvocationHandler(private val result: Any?) : InvocationHandler {

  override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any {
    if (method.name == "toString" && method.parameterTypes.isEmpty()) {
      return "Proxy@" + Integer.toHexString(proxy.hashCode())
    }
    if (method.name == "hashCode" && method.parameterTypes.isEmpty()) {
      return System.identityHashCode(proxy)
    }
    if (method.name == "equals" && method.parameterTypes.isNotEmpty()) {
      // proxy.hashCode() comes back through this handler as the identity hash, so equals holds for
      // any argument whose hashCode matches it.
      return args != null && args.isNotEmpty() && (args[0]?.hashCode() ?: 0) == proxy.hashCode()
    }

    if (!handleMethod(proxy, method, args)) {
      return Unit
    }

    // The configured result must fit the return type of the proxied method.
    require(
      if (result == null) method.returnType == Void.TYPE
      else result.javaClass.getClassKey() == method.returnType.getClassKey()
    ) {
      "$result cannot be returned from method with return type ${method.returnType}"
    }

    return result ?: Unit
  }

  abstract fun handleMethod(proxy: Any, method: Method, args: Array<out Any?>?): Boolean
}
