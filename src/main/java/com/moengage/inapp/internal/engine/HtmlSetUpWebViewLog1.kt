/*
 * Supplies the setUpWebView message logged before the web view is created.
 */
package com.moengage.inapp.internal.engine

internal class HtmlSetUpWebViewLog1(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String = "${engine.tag} setUpWebView() : will create web view."
}
