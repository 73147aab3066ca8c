/*
 * Rating styles, where STAR is the only entry.
 */
package com.moengage.inapp.internal.model.enums

internal enum class RatingType {
    STAR;
}
