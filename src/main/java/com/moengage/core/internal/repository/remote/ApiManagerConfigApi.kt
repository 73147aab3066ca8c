/*
 * Supplies configApi's log prefix, built from the manager's tag string.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerConfigApi(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} configApi() : "
    }
}
