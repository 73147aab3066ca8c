/*
 * Supplies the onKey log line with the key code and the event's action, read when invoked.
 */
package com.moengage.inapp.internal.engine

import android.view.KeyEvent

internal class HtmlKeyLog(
    private val engine: HtmlViewEngine,
    private val keyCode: Int,
    private val event: KeyEvent
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} inAppView() : onKey() : $keyCode ${event.action}"
}
