/*
 * Alignment options for a view: NONE, the four sides, and CENTER.
 */
package com.moengage.inapp.internal.model.enums

internal enum class ViewAlignment {
    NONE,
    RIGHT,
    LEFT,
    CENTER,
    TOP,
    BOTTOM
}
