/*
 * Interpreter operation that looks up a public method by reflection and stores the Method under
 * id.
 */
package com.google.android.recaptcha.internal

internal object MethodLookupOperator : Operation {

  override fun execute(id: Int, ctx: ExecutionContext, vararg args: VariantValue) {
    if (args.size < 2) {
      throw EvaluationException(4, 3, null)
    }

    val clazzClazz = ctx.store.eval(args[0]) ?: throw EvaluationException(4, 5, null)
    // A Class value is used directly, and any other object contributes its runtime class.
    val clazz = if (clazzClazz is Class<*>) clazzClazz else clazzClazz.javaClass
    val methodNameRuntime =
      ctx.store.eval(args[1]) as? String ?: throw EvaluationException(4, 5, null)
    val methodName = ctx.nameResolver.resolve(methodNameRuntime)
    // Class.forName lookups are refused.
    if (methodName == "forName") {
      throw EvaluationException(6, 48, null)
    }
    // Arguments after the first two give the parameter types, so exactly two arguments look up a
    // no-argument method.
    val argClasses = ctx.store.resolveTypes(args.toList().subList(2, args.size))

    try {
      val method = clazz.getMethod(methodName, *argClasses)
      ctx.store[id] = method
    } catch (e: Exception) {
      throw EvaluationException(6, 13, e)
    }
  }
}
