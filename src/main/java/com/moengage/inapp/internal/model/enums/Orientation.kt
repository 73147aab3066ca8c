/*
 * Horizontal or vertical axis choice, separate from the device modes in ScreenOrientation.
 */
package com.moengage.inapp.internal.model.enums

internal enum class Orientation {
    HORIZONTAL,
    VERTICAL
}
