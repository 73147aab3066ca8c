/*
 * A single string key-value pair; a RemoteMessage holds a list of these.
 */
package com.moengage.core.internal.model.logging

internal data class LogData(
    val key: String,
    val value: String
)
