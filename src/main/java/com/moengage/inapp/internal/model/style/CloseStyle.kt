/*
 * Copies a base InAppStyle's layout fields and adds the position of the close control.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.enums.ClosePosition

internal class CloseStyle(inAppStyle: InAppStyle, val position: ClosePosition)
    : InAppStyle(inAppStyle) {

    override fun toString(): String {
        return "CloseStyle(position=$position), ${super.toString()}"
    }
}
