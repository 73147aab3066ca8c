/*
 * Supplies deviceAdd's log prefix, built from the manager's tag string.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerDeviceAdd(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} deviceAdd() : "
    }
}
