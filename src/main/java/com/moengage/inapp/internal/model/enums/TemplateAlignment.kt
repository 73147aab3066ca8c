/*
 * Places a template at the centre or in one of its four corners.
 */
package com.moengage.inapp.internal.model.enums

internal enum class TemplateAlignment {
    CENTER,
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT
}
