/*
 * Tells whether tracked data is sent as an event or as a user attribute.
 */
package com.moengage.inapp.internal.model.enums

internal enum class DataTrackType {
    EVENT,
    USER_ATTRIBUTE
}
