/*
 * Pairs a required background and border for a rating icon, with value equality on both.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Background
import com.moengage.inapp.internal.model.Border

internal class RatingIconStyle(
    val background: Background,
    val border: Border
) {

    override fun toString(): String {
        return "RatingIconStyle{background:$background,border:$border}"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RatingIconStyle) return false

        if (background != other.background) return false
        if (border != other.border) return false

        return true
    }

    /**
     * Combines the background hash, then the border hash, with factor 31, matching the two fields
     * equals checks.
     */
    override fun hashCode(): Int {
        var result = background.hashCode()
        result = 31 * result + border.hashCode()
        return result
    }
}
