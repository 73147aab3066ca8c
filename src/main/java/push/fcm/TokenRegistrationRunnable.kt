/*
 * Requests an FCM token only when at least one SDK instance enables FCM registration, leaving the
 * result to TokenTaskListener.
 */
package push.fcm

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.LogLevel
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger

class TokenRegistrationRunnable(
    val context: Context
) : Runnable {
    override fun run() {
        Logger.print { "scheduleTokenRegistrationRetry() : Executing task." }
        try {
            Logger.print { "registerForPush() : Will register for push token." }
            // With no instances at all, any returns false, so the run ends without asking
            // Firebase.
            val hasEnabledSdk = SdkInstanceManager.instances.values.any { it.initConfig.pushConfig.fcm.isRegistrationEnabled }
            if (hasEnabledSdk.not()) {
                // No SDK instance qualifies, so no token is requested.
                return
            }
            // The token request is asynchronous, so this run ends before the listener sees the
            // outcome, and only exceptions raised while starting the request reach the catch.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(context))
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "registerForPush() : " }
        }
    }
}
