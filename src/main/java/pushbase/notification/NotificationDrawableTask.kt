package pushbase.notification

import android.content.Context
import com.moengage.inapp.R
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.model.NotificationPayload

class NotificationDrawableTask(
    val context: Context,
    val handler: NotificationHandler,
    val payload: NotificationPayload
) : Runnable {

    /**
     * Defers R.drawable.a with the stored context, handler.a and payload to the executing thread.
     */
    override fun run() {

        R.drawable.a(context, handler.a, payload)
    }
}
