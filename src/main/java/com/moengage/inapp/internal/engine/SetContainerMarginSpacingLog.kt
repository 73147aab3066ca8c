/*
 * Supplies the setContainerMargin log line with the updated container margin; the Spacing becomes
 * text only on invoke.
 */
package com.moengage.inapp.internal.engine

import com.moengage.inapp.internal.model.Spacing

internal class SetContainerMarginSpacingLog(private val engine: BaseViewEngine, private val spacing: Spacing) : Function0<String>{
    override fun invoke(): String =
        "${engine.baseTag} setContainerMargin(): Updated InApp Container Margin dimensions : $spacing"
}
