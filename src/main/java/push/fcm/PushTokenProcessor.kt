/*
 * Checks a received push token against the SDK and push settings before handing it to the
 * FcmController, together with the value that says who registered it.
 */
package push.fcm

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.internal.FcmController
import com.moengage.firebase.internal.FcmInstanceProvider

internal class PushTokenProcessor(
    val context: Context,
    val controller: FcmController,
    val token: String,
    val registeredBy: String,
) : Runnable {
    override fun run() {
        try {
            val repository = FcmInstanceProvider.getRepository(context, controller.sdkInstance)
            // Every check must pass: the SDK is enabled, FCM registration is enabled in config,
            // push is enabled and the token is not blank. A token made only of spaces is dropped
            // without a log.
            if (repository.isSdkEnabled() && controller.sdkInstance.initConfig.pushConfig.fcm.isRegistrationEnabled && repository.isPushEnabled()
                && !token.isBlank() && repository.isSdkEnabled()
            ) {
                controller.processToken(context, token, registeredBy)
            }
        } catch (e: Throwable) {
            controller.sdkInstance.logger.log(LogLevel.ERROR, e) { "processPushToken() : " }
        }
    }
}
