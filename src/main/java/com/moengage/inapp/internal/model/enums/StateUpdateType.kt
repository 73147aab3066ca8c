/*
 * State update kinds, where SHOWN is the only value.
 */
package com.moengage.inapp.internal.model.enums

internal enum class StateUpdateType {
    SHOWN,
}
