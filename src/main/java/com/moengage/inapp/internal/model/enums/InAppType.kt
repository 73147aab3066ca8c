/*
 * Separates HTML in-apps from native ones.
 */
package com.moengage.inapp.internal.model.enums

internal enum class InAppType {
    HTML,
    NATIVE
}
