/*
 * Supplies the onFocusChanged log line: view id, the focus flag, and the focused descendant's id,
 * printed as null if none.
 */
package com.moengage.inapp.internal.engine

import android.view.View

internal class HtmlFocusChangedLog(
    private val engine: HtmlViewEngine,
    private val view: View,
    private val hasFocus: Boolean
) : Function0<String> {
    override fun invoke(): String =
        "${engine.tag} onFocusChanged() : ${view.id} : $hasFocus ${view.findFocus()?.id}"
}
