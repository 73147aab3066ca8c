package pushbase.notification

import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.listener.TokenAvailableListener
import com.moengage.pushbase.model.PushService
import com.moengage.pushbase.model.Token

class TokenNotifyTask(
    val listeners: Set<TokenAvailableListener>,
    val token: String,
    val pushService: PushService
) : Runnable {
    override fun run() {
        // Each listener is guarded separately, so one failing listener does not stop the others.
        // The outer catch covers failures in iterating the set.
        try {
            listeners.forEach {
                try {
                    it.a(Token(token, pushService))
                } catch (t: Throwable) {
                    Logger.Companion.a(Logger.a, 1, t, null, { "Core_PushManager notifyTokenAvailable(): " }, 4)
                }
            }
        } catch (e: Throwable) {
            Logger.Companion.a(Logger.a, 1, e, null, { "Core_PushManager notifyTokenAvailable(): " }, 4)
        }
    }
}
