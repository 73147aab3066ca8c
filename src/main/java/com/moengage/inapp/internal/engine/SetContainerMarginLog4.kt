/*
 * Supplies the bare setContainerMargin log prefix using the engine's baseTag.
 */
package com.moengage.inapp.internal.engine

internal class SetContainerMarginLog4(private val engine: BaseViewEngine) : Function0<String> {
    override fun invoke(): String =
        "${engine.baseTag} setContainerMargin(): "
}
