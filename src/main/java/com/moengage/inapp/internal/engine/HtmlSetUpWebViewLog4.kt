/*
 * Supplies the bare createWebView log prefix built from the engine's tag.
 */
package com.moengage.inapp.internal.engine

internal class HtmlSetUpWebViewLog4(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String = "${engine.tag} createWebView() : "
}
