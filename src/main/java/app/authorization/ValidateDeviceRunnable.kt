package app.authorization

import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils

internal class ValidateDeviceRunnable(
    private val authorizationHandler: AuthorizationHandler
) : Runnable {

    override fun run() {

        authorizationHandler.sdkInstance.logger.log(LogLevel.DEBUG) { "validateDevice(): will validate device" }

        // Locking on the handler makes isTokenFetchInProgress.update(false), the token check and the store or authorizeDevice() call one
        // step for other code that locks on the same handler.
        synchronized(authorizationHandler) {

            authorizationHandler.isTokenFetchInProgress.update(false)

            val repository = CoreInstanceProvider.getRepository(
                authorizationHandler.context,
                authorizationHandler.sdkInstance
            )

            // The token is read inside the lock, so it cannot change between the checks below.
            val deviceToken = authorizationHandler.token

            // The account check only applies when a token is stored.
            if (!deviceToken.isNullOrBlank()
                && !(repository.isSdkEnabled() && authorizationHandler.sdkInstance.remoteConfig.isAppEnabled)
            ) throw NetworkRequestDisabledException("Account/SDK disabled.")

            // A null or blank token always goes to authorizeDevice(). A non-blank token is kept only if verifyAuthorizationToken
            // accepts it.
            if (!deviceToken.isNullOrBlank() && repository.verifyAuthorizationToken(deviceToken)) {
                authorizationHandler.sdkInstance.logger.log(LogLevel.DEBUG) { "validateDevice(): valid token received will store in pref." }
                authorizationHandler.setToken(deviceToken)
            } else {
                authorizationHandler.sdkInstance.logger.log(LogLevel.DEBUG) { "validateDevice(): stored deviceToken is invalid." }
                authorizationHandler.authorizeDevice()
            }
        }
    }
}
