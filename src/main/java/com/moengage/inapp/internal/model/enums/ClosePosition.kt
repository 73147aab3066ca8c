/*
 * Lists the two sides, LEFT and RIGHT, that a close position can take.
 */
package com.moengage.inapp.internal.model.enums

internal enum class ClosePosition {
    LEFT,
    RIGHT
}
