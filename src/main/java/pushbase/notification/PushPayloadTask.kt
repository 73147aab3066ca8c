/*
 * Passes a raw push Bundle to the notification handler of this SDK instance's controller, on
 * whatever thread runs the task; exceptions are not caught here.
 */
package pushbase.notification

import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.PushBaseInstanceProvider

class PushPayloadTask(
    val sdkInstance: SdkInstance,
    val context: Context,
    val pushPayload: Bundle
) : Runnable {

    override fun run() {
        PushBaseInstanceProvider.getController(sdkInstance).notificationHandler
            .handleNotification(context, pushPayload)
    }

}
