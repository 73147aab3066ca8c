/*
 * Supplies the setContainerMargin log line showing the engine's ViewCreationMeta as text.
 */
package com.moengage.inapp.internal.engine

internal class SetContainerMarginLog1(private val engine: BaseViewEngine)  : Function0<String> {
    override fun invoke(): String =
        "${engine.baseTag} setContainerMargin(): ViewCreationMeta : ${engine.viewCreationMeta}"
}
