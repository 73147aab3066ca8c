/*
 * Distinguishes the two push token kinds: FCM and OEM.
 */
package com.moengage.core.internal.model

internal enum class PushTokenType {
    FCM,
    OEM_TOKEN
}
