/*
 * Delivers a Firebase RemoteMessage to a NonMoEngagePushListener on whatever thread runs it; an
 * Exception from the listener is logged and swallowed, while an Error still propagates.
 */
package push.fcm

import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.firebase.listener.NonMoEngagePushListener

class NonMoEngagePushNotifier(
    val listener: NonMoEngagePushListener,
    val remoteMessage: RemoteMessage,
):Runnable {
    override fun run() {
        try {
            listener.onPushMessageReceived(remoteMessage)
        } catch (e: Exception) {
            Logger.print(LogLevel.ERROR, e) { "notifyNonMoEngagePush() : " }
        }
    }
}
