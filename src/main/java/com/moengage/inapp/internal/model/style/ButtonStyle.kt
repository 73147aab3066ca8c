/*
 * Text style for a button that adds a minimum height.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Background
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.Font
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.enums.ViewVisibility

/**
 * Always passes VISIBLE visibility and -1 as maxLines to TextStyle, so callers cannot set either.
 * The style argument becomes TextStyle's focusedStateStyle.
 */
internal class ButtonStyle(
    inAppStyle: InAppStyle,
    font: Font,
    background: Background?,
    border: Border?,
    val minHeight: Int,
    style: FocusedStateTextStyle?,
    textAlignment: ViewAlignment
) : TextStyle(
    inAppStyle, font, background, border, ViewVisibility.VISIBLE, -1, style, textAlignment
) {

    override fun toString(): String {
        return "ButtonStyle(minHeight=$minHeight) ${super.toString()}"
    }
}
