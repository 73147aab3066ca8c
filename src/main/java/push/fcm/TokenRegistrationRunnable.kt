package push.fcm

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.logger.Logger

class TokenRegistrationRunnable(
    val context: Context
) : Runnable {
    override fun run() {
        Logger.Companion.a(Logger.a, 0, null, null, { "scheduleTokenRegistrationRetry() : Executing task." }, 7)
        try {
            Logger.Companion.a(Logger.a, 0, null, null, { "registerForPush() : Will register for push token." }, 7)
            // With no SDK instances, any() is false and no token is requested.
            val hasEnabledSdk = SdkInstanceManager.c.values.any { it.b.e.c.a }
            if (hasEnabledSdk.not()) {
                // No SDK instance qualifies, so no token is requested.
                return
            }
            // The listener runs later, after run() returns, so the catch below never sees its
            // failures; TokenTaskListener handles those itself.
            FirebaseMessaging.getInstance().token.addOnCompleteListener(TokenTaskListener(context))
        } catch (e: Throwable) {
            Logger.Companion.a(Logger.a, 1, e, null, { "registerForPush() : " }, 4)
        }
    }
}
