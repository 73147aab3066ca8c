/*
 * Separates standard rating input from custom rating input.
 */
package com.moengage.inapp.internal.model.enums

internal enum class UserInputType {
    RATING,
    CUSTOM_RATING,
}
