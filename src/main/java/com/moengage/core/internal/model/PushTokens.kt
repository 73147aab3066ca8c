/*
 * Holds an FCM token and an OEM token together.
 */
package com.moengage.core.internal.model

internal class PushTokens(
    val fcmToken: String,
    val oemToken: String
)
