/*
 * Supplies sendLog's error prefix, printed through the process-wide Logger.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerSendLog(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} sendLog() : "
    }
}
