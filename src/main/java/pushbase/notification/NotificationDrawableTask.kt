package pushbase.notification

import android.content.Context
import com.moengage.inapp.internal.addNotificationToInboxIfRequired
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.model.NotificationPayload

internal class NotificationDrawableTask(
    val context: Context,
    val handler: NotificationHandler,
    val payload: NotificationPayload
) : Runnable {

    /**
     * Defers addNotificationToInboxIfRequired with the stored context, handler.sdkInstance and payload to the executing thread.
     */
    override fun run() {

        addNotificationToInboxIfRequired(context, handler.sdkInstance, payload)
    }
}
