/*
 * Supplies the downloadAssets failure message, prefixed with the HTML engine's tag.
 */
package com.moengage.inapp.internal.engine

internal class HtmlDownloadAssetsLog(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} downloadAssets() : Assets download failed, cannot show inapp."
}
