/*
 * Holds one rating icon's value, its description, and separate selected and unselected looks.
 */
package com.moengage.inapp.internal.model.customrating

internal data class RatingIcon(
    val value: Int,
    val description: String,
    val selectedState: RatingIconState,
    val unselectedState: RatingIconState,
)
