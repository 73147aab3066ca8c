/*
 * Base layout style shared by the element styles: size, margin, padding, display and focus flags,
 * and alignment. Subclasses build on it through the copy constructor.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.Padding
import com.moengage.inapp.internal.model.enums.ViewAlignment

internal open class InAppStyle(
    val height: Double,
    val width: Double,
    val margin: Margin,
    val padding: Padding,
    val display: Boolean,
    val isFocusable: Boolean,
    val viewAlignment: ViewAlignment,
) {

    /**
     * Copy constructor used by subclasses. It takes every field of an existing style, so one base
     * style can seed any subclass; margin and padding references are shared, not duplicated.
     */
    constructor(inAppStyle: InAppStyle)
            : this(
        inAppStyle.height, inAppStyle.width, inAppStyle.margin, inAppStyle.padding,
        inAppStyle.display, inAppStyle.isFocusable, inAppStyle.viewAlignment
    )

    override fun toString(): String {
        return "InAppStyle(height=$height, width=$width, margin=$margin," +
                " padding=$padding, display=$display, isFocusable=$isFocusable," +
                " viewAlignment=$viewAlignment)"
    }
}
