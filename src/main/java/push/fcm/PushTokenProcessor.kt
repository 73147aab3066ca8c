package push.fcm

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.internal.FcmController
import com.moengage.firebase.internal.FcmInstanceProvider

class PushTokenProcessor(
    val context: Context,
    val controller: FcmController,
    val token: String,
    val registeredBy: String,
) : Runnable {
    override fun run() {
        try {
            val fcmInstanceProvider = FcmInstanceProvider.b(context, controller.a)
            // Registration goes ahead only when every check passes; a blank token is never handed
            // to the controller.
            if (fcmInstanceProvider.a.b().a && !controller.a.b.n.a && fcmInstanceProvider.a.c()
                && !token.isBlank() && fcmInstanceProvider.a.b().a
            ) {
                controller.b(context, token, registeredBy)
            }
        } catch (e: Throwable) {
            // Failures are logged against this instance's logger rather than escaping run().
            Logger.d(controller.a.d, 1, e, null, { "processPushToken() : " }, 4)
        }
    }
}
