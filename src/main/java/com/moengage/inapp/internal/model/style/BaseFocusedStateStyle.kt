/*
 * Holds an optional background and border for a focused state, plus whether focus starts there. It
 * is open so FocusedStateTextStyle can extend it.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Background
import com.moengage.inapp.internal.model.Border

internal open class BaseFocusedStateStyle(
    val background: Background?,
    val border: Border?,
    val hasStartFocus: Boolean,
) {
    override fun toString(): String {
        return "BaseFocusedStateStyle(background=$background, border=$border, hasStartFocus=$hasStartFocus)"
    }
}
