/*
 * Supplies the bare onKey log prefix built from the engine's tag.
 */
package com.moengage.inapp.internal.engine

internal class HtmlOnKeyLog(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} onKey() : "
}
