/*
 * Open text style built on a copied InAppStyle. It adds a font, an optional background and border,
 * a visibility, a line limit, an optional focused-state style and a text alignment.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Background
import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.Font
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.internal.model.enums.ViewVisibility

/**
 * maxLines is a plain Int with no check here; ButtonStyle passes -1 for it. ButtonStyle also fixes
 * visibility to VISIBLE, so only direct TextStyle instances vary it.
 */
internal open class TextStyle(
    inAppStyle: InAppStyle,
    val font: Font,
    val background: Background?,
    val border: Border?,
    val visibility: ViewVisibility,
    val maxLines: Int,
    val focusedStateStyle: FocusedStateTextStyle?,
    val textAlignment: ViewAlignment
) : InAppStyle(inAppStyle) {

    override fun toString(): String {
        return "TextStyle(font=$font, background=$background, border=$border, visibility=$visibility," +
            " maxLines=$maxLines, focusedStateStyle=$focusedStateStyle, textAlignment=$textAlignment) ${super.toString()}"
    }
}
