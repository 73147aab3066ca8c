package app.authorization

import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils

class ValidateDeviceRunnable(
    private val authorizationHandler: AuthorizationHandler
) : Runnable {

    override fun run() {

        Logger.d(
            authorizationHandler.b.d, 4, null, null,
            { "validateDevice(): will validate device" }, 6
        )

        // Locking on the handler makes f.a(false), the token check and the store or b() call one
        // step for other code that locks on the same handler.
        synchronized(authorizationHandler) {

            authorizationHandler.f.a(false)

            val repository = CoreInstanceProvider.i(
                authorizationHandler.a,
                authorizationHandler.b
            )

            // The token is read inside the lock, so it cannot change between the checks below.
            val deviceToken = authorizationHandler.h

            // The account check only applies when a token is stored.
            if (!deviceToken.isNullOrBlank()
                && !(repository.h() && CoreUtils.v(repository.c))
            ) throw NetworkRequestDisabledException("Account/SDK disabled.")

            // A null or blank token always goes to b(). A non-blank token is kept only if u0
            // accepts it.
            if (!deviceToken.isNullOrBlank() && repository.a.u0(deviceToken)) {
                Logger.d(
                    authorizationHandler.b.d, 4, null, null,
                    { "validateDevice(): valid token received will store in pref." }, 6
                )
                authorizationHandler.e(deviceToken)
            } else {
                Logger.d(
                    authorizationHandler.b.d, 4, null, null,
                    { "validateDevice(): stored deviceToken is invalid." }, 6
                )
                authorizationHandler.b()
            }
        }
    }
}
