/*
 * Supplies the createInApp start message; the campaign id is read from the engine's payload when
 * invoked.
 */
package com.moengage.inapp.internal.engine

internal class HtmlCreateInAppLog1(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} createInApp() : Will try to create in-app view for campaign-id:" +
            " ${engine.payload.campaignId}"
}
