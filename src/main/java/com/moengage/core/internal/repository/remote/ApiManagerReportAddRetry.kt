/*
 * Supplies the prefix for reportAdd's log line announcing a retry.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerReportAddRetry(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} reportAdd(): "
    }
}
