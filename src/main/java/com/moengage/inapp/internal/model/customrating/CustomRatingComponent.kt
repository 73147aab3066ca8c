/*
 * Models a custom rating widget as an InAppComponent, passing null and the style to the parent,
 * with rating icons looked up by an Int key.
 */
package com.moengage.inapp.internal.model.customrating

import com.moengage.inapp.internal.model.InAppComponent
import com.moengage.inapp.internal.model.style.InAppStyle

internal class CustomRatingComponent(
    style: InAppStyle,
    val ratingIcons: Map<Int, RatingIcon>,
) : InAppComponent(null, style) {

    /**
     * Reports the parent's toString under the style label, then the icon map.
     */
    override fun toString(): String {
        return "CustomRatingComponent{" +
                "style=" + super.toString() +
                ",ratingIcons=" + ratingIcons +
                '}'
    }
}
