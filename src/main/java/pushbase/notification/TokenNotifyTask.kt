/*
 * Delivers one token, paired with its push service, to every listener in the set. Each callback
 * gets a new Token and its own try, so a throwing listener is logged and the others are still
 * notified. The outer try logs failures from iterating the set.
 */
package pushbase.notification

import com.moengage.core.LogLevel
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
        try {
            listeners.forEach {
                try {
                    it.onTokenAvailable(Token(token, pushService))
                } catch (t: Throwable) {
                    Logger.print(LogLevel.ERROR, t) { "Core_PushManager notifyTokenAvailable(): " }
                }
            }
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "Core_PushManager notifyTokenAvailable(): " }
        }
    }
}
