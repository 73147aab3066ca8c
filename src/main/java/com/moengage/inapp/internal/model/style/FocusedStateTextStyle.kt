/*
 * Adds a font to a focused-state style, copying the background, border and start-focus flag from
 * the given BaseFocusedStateStyle into the parent constructor.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Font

internal class FocusedStateTextStyle(
    val font: Font,
    baseFocusedStateStyle: BaseFocusedStateStyle,
): BaseFocusedStateStyle(
  baseFocusedStateStyle.background,
  baseFocusedStateStyle.border,
  baseFocusedStateStyle.hasStartFocus,
) {
    override fun toString(): String {
        return "FocusedStateTextStyle(font=$font) ${super.toString()}"
    }
}
