/*
 * Runs device authorization when executed, passing the handler's current token to
 * authorizeDeviceIfRequired().
 */
package app.authorization

import com.moengage.core.internal.authorization.AuthorizationHandler

internal class AuthorizationRunnable(private val authorizationHandler: AuthorizationHandler) :
    Runnable {
    override fun run() {
        authorizationHandler.authorizeDeviceIfRequired(authorizationHandler.token)
    }
}
