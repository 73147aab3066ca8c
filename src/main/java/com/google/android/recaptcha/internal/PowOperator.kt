/*
 * Interpreter operation that raises numbers or primitive arrays to a power and stores the result
 * under id. execute checks that there are exactly two non-null operands, and pow picks a scalar,
 * broadcast or element-wise case.
 */
package com.google.android.recaptcha.internal

internal object PowOperator : Operation {

  override fun execute(id: Int, ctx: ExecutionContext, vararg args: VariantValue) {
    if (args.size != 2) {
      throw EvaluationException(4, 3, null)
    }

    val lhs = ctx.store.eval(args[0]) ?: throw EvaluationException(4, 5, null)
    val rhs = ctx.store.eval(args[1]) ?: throw EvaluationException(4, 5, null)

    val output = pow(lhs, rhs)
    ctx.store[id] = output
  }

  /**
   * Boxes primitive arrays into lists. Any other input, including a boxed Array, gives null.
   */
  private fun toList(input: Any): List<*>? {
    return when (input) {
      is ByteArray -> input.toList()
      is ShortArray -> input.toList()
      is IntArray -> input.toList()
      is LongArray -> input.toList()
      is FloatArray -> input.toList()
      is DoubleArray -> input.toList()
      else -> null
    }
  }

  fun pow(lhs: Any, rhs: Any): Any {
    val lhsList = toList(lhs)
    val rhsList = toList(rhs)

    return if (lhs is Number && rhs is Number) {
      Math.pow(lhs.toDouble(), rhs.toDouble())
    } else if (lhs is Number && rhsList != null) {
      rhsList.map { Math.pow((it as Number).toDouble(), lhs.toDouble()) }.toTypedArray()
    } else if (lhsList != null && rhs is Number) {
      // Each element is raised to rhs, so [2, 3] with 2 gives [4.0, 9.0] as an Array<Double>.
      lhsList.map { Math.pow((it as Number).toDouble(), rhs.toDouble()) }.toTypedArray()
    } else if (lhsList != null && rhsList != null) {
      // The element-wise case needs sizes that SizeChecker accepts, and [2, 3] with [3, 2] gives
      // [8.0, 9.0].
      SizeChecker.checkSizes(this, lhsList.size, rhsList.size)
      Array(lhsList.size) { Math.pow((lhsList[it] as Number).toDouble(), (rhsList[it] as Number).toDouble()) }
    } else {
      throw EvaluationException(4, 5, null)
    }
  }
}
