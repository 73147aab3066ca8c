/*
 * Supplies the createInApp message logged when the web view is missing or disabled.
 */
package com.moengage.inapp.internal.engine

internal class HtmlCreateInAppLog3(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} createInApp() : Web-view cannot be used, either does not exist or is" +
            " disabled."
}
