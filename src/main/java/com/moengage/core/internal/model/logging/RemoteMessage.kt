/*
 * Log text with key-value details, plus an error string that may be null.
 */
package com.moengage.core.internal.model.logging

internal data class RemoteMessage(val message: String, val logData: List<LogData>, val errorString: String?)
