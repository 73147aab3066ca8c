/*
 * Acts on two server-driven directives in a notification's push data: a sync request and a log
 * switch. The moe_sync value is parsed as JSON, and its type picks either a config sync or a
 * report data sync. Errors in that part are logged, and the log switch still runs afterwards. The
 * moe_enable_logs flag is always stored, and when it is true the instance's log config is
 * replaced.
 */
package pushbase.notification

import android.content.Context
import com.moengage.core.LogLevel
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

internal class ServerSyncTask(
    val handler: NotificationHandler, val context: Context,
    val payload: NotificationPayload
) : Runnable {

    override fun run() {
        handler.sdkInstance.logger.log {
            "processServerDrivenConfig():"
        }

        val pushProcessor = PushProcessor(handler.sdkInstance)

        val pushPayload = payload.pushData

        try {
            pushProcessor.sdkInstance.logger.log { "serverSyncIfRequired(): started" }
            // Together, containsKey and the null check skip a missing key and a value that
            // Bundle.getString cannot return as a String.
            if (pushPayload.containsKey("moe_sync")) {
                val syncRequest = pushPayload.getString("moe_sync")
                if (syncRequest != null) {
                    val jsonObject = JSONObject(syncRequest)
                    // For {"type":"data"}, ReportsManager.syncData runs with
                    // PUSH_NOTIFICATION_SYNC_DATA, and for {"type":"config"}, syncConfig gets
                    // 3600000L. An empty object, a missing type or any other type does nothing.
                    if (jsonObject.length() != 0 && jsonObject.has("type")) {
                        val type = jsonObject.getString("type")
                        pushProcessor.sdkInstance.logger.log { "syncServer(): $type" }
                        if (type == "config") {
                            CoreInstanceProvider.getController(pushProcessor.sdkInstance)
                                .syncConfig(
                                    context, 3600000L
                                )
                        } else if (type == "data") {
                            ReportsManager.syncData(
                                context,
                                pushProcessor.sdkInstance,
                                ReportSyncTriggerPoint.PUSH_NOTIFICATION_SYNC_DATA
                            )
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            pushProcessor.sdkInstance.logger.log(LogLevel.ERROR, e) { "serverSyncIfRequired(): " }
        }

        // With the "false" default and String.toBoolean, only a case-insensitive "true" enables
        // logs, so "1" stores false. This code is outside the try, so a failure here propagates
        // out of run.
        val enableLogs =
            payload.pushData.getString(
                "moe_enable_logs", "false"
            ).toBoolean()
        PushBaseInstanceProvider.getRepository(context, pushProcessor.sdkInstance).localRepository
            .storeLogStatus(enableLogs)
        if (enableLogs) pushProcessor.sdkInstance.initConfig.logConfig =
            LogConfig(5, true)
    }

}
