/*
 * Names the two display sizes, full screen and minimised.
 */
package com.moengage.inapp.internal.model.enums

internal enum class DisplaySize {
    FULLSCREEN,
    MINIMISED
}
