package app.authorization

import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.executor.Job

internal class DeviceAuthorizationRunnable(
    private val authorizationHandler: AuthorizationHandler
) : Runnable {
    override fun run() {
        // Queues AuthorizationRunnable as a "DEVICE_NETWORK_AUTHORIZATION" job through sdkInstance.taskHandler
        // instead of running it inline.
        authorizationHandler.sdkInstance.taskHandler.execute(
            Job(
                "DEVICE_NETWORK_AUTHORIZATION",
                true,
                AuthorizationRunnable(authorizationHandler)
            )
        )
    }
}
