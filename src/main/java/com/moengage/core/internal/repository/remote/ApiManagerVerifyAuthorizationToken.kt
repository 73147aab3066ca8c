/*
 * Supplies the prefix verifyAuthorizationToken logs on error, from the manager's tag.
 */
package com.moengage.core.internal.repository.remote

internal class ApiManagerVerifyAuthorizationToken(private val manager: ApiManager) : () -> Any {
    override fun invoke(): Any {
        return "${manager.tag} deviceAdd() : "
    }
}
