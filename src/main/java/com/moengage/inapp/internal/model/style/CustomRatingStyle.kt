/*
 * Rating layout style that keeps the passed InAppStyle as a property and adds an optional border,
 * real height, rating count and rating type. Unlike its sibling styles, it defines equals and
 * hashCode.
 */
package com.moengage.inapp.internal.model.style

import com.moengage.inapp.internal.model.Border
import com.moengage.inapp.internal.model.enums.RatingType

internal class CustomRatingStyle(
    val inAppStyle: InAppStyle,
    val border: Border?,
    val realHeight: Double,
    val numberOfRatings: Int,
    val ratingType: RatingType,
) : InAppStyle(inAppStyle) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomRatingStyle) return false

        // Compares the stored inAppStyle object itself, not the inherited fields copied from it.
        if (inAppStyle != other.inAppStyle) return false
        if (border != other.border) return false
        // compareTo treats NaN as equal to NaN and 0.0 as differing from -0.0, which keeps equals
        // consistent with Double.hashCode.
        if (realHeight.compareTo(other.realHeight) != 0) return false
        if (numberOfRatings != other.numberOfRatings) return false
        return ratingType == other.ratingType
    }

    override fun hashCode(): Int {
        var result = inAppStyle.hashCode()
        // A null border contributes 0.
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + realHeight.hashCode()
        result = 31 * result + numberOfRatings
        result = 31 * result + ratingType.hashCode()
        return result
    }

    override fun toString(): String {
        return "CustomRatingStyle(inAppStyle=$inAppStyle, border=$border, " +
                "realHeight=$realHeight, numberOfRatings=$numberOfRatings," +
                " ratingType=$ratingType)"
    }
}
