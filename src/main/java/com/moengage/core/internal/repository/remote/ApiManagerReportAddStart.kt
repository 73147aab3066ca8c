/*
 * Supplies the prefix for reportAdd's log line before any request.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerReportAddStart(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} reportAdd(): "
    }
}
