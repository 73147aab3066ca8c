/*
 * One remote log entry: a type string and a time string wrapping a RemoteMessage.
 */
package com.moengage.core.internal.model.logging

internal class RemoteLog(
    val logType: String,
    val time: String,
    val remoteMessage: RemoteMessage
)
