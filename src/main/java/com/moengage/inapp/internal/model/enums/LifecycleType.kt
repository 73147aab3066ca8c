/*
 * The two lifecycle points, SHOWN and DISMISS, that a lifecycle type can mark.
 */
package com.moengage.inapp.internal.model.enums

internal enum class LifecycleType {
    SHOWN,
    DISMISS,
}
