/*
 * Supplies the handleBackPress back-button log line, prefixed with the HTML engine's tag.
 */
package com.moengage.inapp.internal.engine

internal class HtmlBackButtonLog(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} handleBackPress() : on back button pressed"
}
