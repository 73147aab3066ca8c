/*
 * Extends a copied InAppStyle with an optional border, background, animation and display size,
 * plus a required content alignment.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Animation
import com.moengage.inapp.internal.model.Background
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.enums.DisplaySize
import com.moengage.inapp.internal.model.enums.ViewAlignment

internal class ContainerStyle(inAppStyle: InAppStyle, val border: Border?,
                              val background: Background?, val animation: Animation?,
                              val displaySize: DisplaySize?, val contentAlignment: ViewAlignment)
    : InAppStyle(inAppStyle) {

    /**
     * The container's own fields print first, then the InAppStyle fields from super.toString().
     */
    override fun toString(): String {
        return "ContainerStyle(border=$border, background=$background, animation=$animation, " +
            "displaySize=$displaySize, contentAlignment=$contentAlignment) ${super.toString()}"
    }
}
