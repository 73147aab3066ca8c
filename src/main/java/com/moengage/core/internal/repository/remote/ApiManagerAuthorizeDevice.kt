/*
 * Supplies the log prefix for authorizeDevice, built from the manager's tag.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerAuthorizeDevice(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} authorizeDevice() : "
    }
}
