/*
 * Supplies the setContainerMargin message stating margins are not required in portrait mode.
 */
package com.moengage.inapp.internal.engine

internal class SetContainerMarginLog2(private val engine: BaseViewEngine) : Function0<String>{
    override fun invoke(): String =
        "${engine.baseTag} setContainerMargin(): Setting Margin not required in Portrait Mode"
}
