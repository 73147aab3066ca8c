/*
 * Extends a copied InAppStyle with a star count, a half-step flag, a color, an optional border and
 * a real height for a rating element.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.Color

internal class RatingStyle(
    inAppStyle: InAppStyle, val border: Border?, val color: Color,
    val numberOfStars: Int, val isHalfStepAllowed: Boolean,
    val realHeight: Double
) : InAppStyle(inAppStyle) {

    override fun toString(): String {
        return "RatingStyle(border=$border, color=$color, numberOfStars=$numberOfStars," +
                " isHalfStepAllowed=$isHalfStepAllowed, realHeight=$realHeight) ${super.toString()}"
    }
}
