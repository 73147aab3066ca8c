/*
 * Supplies the createInApp message with device dimensions and status bar height, both taken from
 * ViewCreationMeta when the engine is built.
 */
package com.moengage.inapp.internal.engine

internal class HtmlCreateInAppLog2(
    private val engine: HtmlViewEngine
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} createInApp() : Device Dimensions: ${engine.deviceDimension}," +
            " status bar height: ${engine.statusBarHeight}"
}
