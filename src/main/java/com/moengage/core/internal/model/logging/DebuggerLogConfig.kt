/*
 * Serializable debugger logging settings: a log level, an enabled flag and an expiry time.
 */
package com.moengage.core.internal.model.logging

import kotlinx.serialization.Serializable

@Serializable
internal data class DebuggerLogConfig(
    val logLevel: Int,
    val isLoggingEnabled: Boolean,
    val expiryTime: Long
)
