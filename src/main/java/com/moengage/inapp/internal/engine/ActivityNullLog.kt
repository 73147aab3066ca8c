/*
 * Builds the setContainerMargin null-activity log text on demand, prefixed with baseTag.
 */
package com.moengage.inapp.internal.engine

internal class ActivityNullLog(private val engine: BaseViewEngine) : Function0<String>{
    override fun invoke(): String =
        "${engine.baseTag} setContainerMargin() : Activity is null, returning"
}
