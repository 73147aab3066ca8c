/*
 * Pairs a RatingIconStyle with an icon string, used for the selected or unselected look of a
 * RatingIcon.
 */
package com.moengage.inapp.internal.model.customrating

import com.moengage.inapp.internal.model.style.RatingIconStyle

internal data class RatingIconState(
    val style: RatingIconStyle,
    val icon: String,
)
