/*
 * Supplies reportAdd's closing log prefix, used for results and thrown errors.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerReportAddEnd(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} reportAdd() : "
    }
}
