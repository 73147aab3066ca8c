/*
 * Lists the eight view kinds, from buttons and text to video and custom rating.
 */
package com.moengage.inapp.internal.model.enums

internal enum class ViewType {
    BUTTON,
    TEXT,
    IMAGE,
    RATING,
    CLOSE_BUTTON,
    VIDEO,
    CUSTOM_RATING,
    FEEDBACK_TEXT
}
