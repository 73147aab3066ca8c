package pushbase.notification

import android.content.Context
import com.moengage.core.config.LogConfig
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.internal.NotificationHandler
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.PushProcessor
import com.moengage.pushbase.model.NotificationPayload
import org.json.JSONObject

class ServerSyncTask(
    val handler: NotificationHandler, val context: Context,
    val payload: NotificationPayload
) : Runnable {

    override fun run() {
        Logger.d(handler.a.d, 0, null, null, {
            "processServerDrivenConfig():"
        }, 7)

        val pushProcessor = PushProcessor(handler.a)

        val pushPayload = payload.i

        // Any failure here, such as invalid JSON, is logged and does not stop the log toggle below
        // from running.
        try {
            Logger.d(pushProcessor.a.d, 0, null, null, { "serverSyncIfRequired(): started" }, 7)
            // moe_sync must hold a JSON object. Only type "config" or "data" triggers work. An
            // empty object, a missing type or any other value is ignored.
            if (pushPayload.containsKey("moe_sync")) {
                val syncRequest = pushPayload.getString("moe_sync")
                if (syncRequest != null) {
                    val jsonObject = JSONObject(syncRequest)
                    if (jsonObject.length() != 0 && jsonObject.has("type")) {
                        val type = jsonObject.getString("type")
                        Logger.d(pushProcessor.a.d, 0, null, null, { "syncServer(): $type" }, 7)
                        if (type == "config") {
                            // 3600000L is 60 × 60 × 1000 ms, one hour.
                            CoreInstanceProvider.e(pushProcessor.a)
                                .c(
                                    context, 3600000L
                                )
                        } else if (type == "data") {
                            ReportsManager.b(
                                context,
                                pushProcessor.a,
                                ReportSyncTriggerPoint.PUSH_NOTIFICATION_SYNC_DATA
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.d(pushProcessor.a.d, 1, e, null, { "serverSyncIfRequired(): " }, 4)
        }

        // A missing key reads as "false". toBoolean is true only for "true" in any case, so any
        // other text disables logs.
        val enableLogs =
            payload.i.getString(
                "moe_enable_logs", "false"
            ).toBoolean()
        // The flag is stored either way. LogConfig(5, true) is applied only when enabling, so
        // false leaves the current log config as it is.
        PushBaseInstanceProvider.c(context, pushProcessor.a).a
            .k(enableLogs)
        if (enableLogs) pushProcessor.a.b.a(
            LogConfig(5, true)
        )
    }

}
