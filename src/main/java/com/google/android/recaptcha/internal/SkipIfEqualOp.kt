/*
 * Conditional jump: when the two evaluated operands are equal, the execution position advances by
 * the integer offset in the first argument.
 */
package com.google.android.recaptcha.internal

internal object SkipIfEqualOp : Operation {

  override fun execute(id: Int, ctx: ExecutionContext, vararg args: VariantValue) {
    if (args.size != 3) {
      throw EvaluationException(4, 3, null)
    }

    val toSkipAny = ctx.store.eval(args[0])
    val toSkip =
      toSkipAny as? Int ?: throw EvaluationException(4, 5, null)

    // Zero offsets are rejected; with offset 3 and equal operands 5 and 5, position grows by 3.
    if (toSkip == 0) {
      throw EvaluationException(4, 6, null)
    }

    val lhs = ctx.store.eval(args[1])
    if (lhs == null) {
      throw EvaluationException(4, 5, null)
    }

    val rhs = ctx.store.eval(args[2])
    if (rhs == null) {
      throw EvaluationException(4, 5, null)
    }

    if (lhs == rhs) {
      ctx.position += toSkip
    }
  }
}
