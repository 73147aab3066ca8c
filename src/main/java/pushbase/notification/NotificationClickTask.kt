/*
 * Records a notification click from an intent and then strips SDK-specific extras from it. A new
 * PushProcessor is built for the given instance. If the push repository reports the SDK disabled,
 * no click is logged and the intent is left untouched. Intents without extras are skipped, and any
 * Throwable is caught and logged.
 */
package pushbase.notification

import android.content.Context
import android.content.Intent
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.PushProcessor

class NotificationClickTask(
    val sdkInstance: SdkInstance,
    val context: Context,
    val intent: Intent
) : Runnable {

    override fun run() {

        val pushProcessor = PushProcessor(sdkInstance)
        try {
            if (!PushBaseInstanceProvider.getRepository(context, pushProcessor.sdkInstance).isSdkEnabled()) {
                pushProcessor.sdkInstance.logger.log { "logNotificationClicked(): SDKInstance state not initialised." }
                return
            }

            // If logNotificationClick throws, control jumps to the catch before the removals, so
            // the extras stay on the intent.
            val extras = intent.extras
            if (extras != null) {

                pushProcessor.logNotificationClick(context, extras)

                // These keys are removed only after pushProcessor has read the extras, and
                // getExtras returns a copy. Other extras stay on the intent.
                intent.removeExtra("moe_template_meta")
                intent.removeExtra("shownOffline")
                intent.removeExtra("moe_push_source")
                intent.removeExtra("from_appOpen")
                intent.removeExtra("moe_cid_attr")
            }
        } catch (t: Throwable) {
            pushProcessor.sdkInstance.logger.log(LogLevel.ERROR, t) { "logNotificationClicked(): " }
        }
    }
}
