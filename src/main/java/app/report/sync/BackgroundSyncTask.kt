package app.report.sync

import android.content.Context
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters

internal class BackgroundSyncTask(
    private val jobParameters: MoEJobParameters,
    private val syncType: String,
    private val context: Context,
    private val triggerPoint: ReportSyncTriggerPoint
) : Runnable {

    override fun run() {
        try {
            Logger.Companion.a(Logger.a, 0, null, null, { "startSync() : " }, 7)
            // An explicit extra wins. Otherwise only SYNC_TYPE_APP_BACKGROUND_SYNC may
            // authenticate. The extra gives true only for "true" in any letter case.
            val canAuthenticateValue = jobParameters.a.extras.getString("CAN_AUTHENTICATE_REQUEST")
            val canAuthenticate = if (canAuthenticateValue != null) {
                canAuthenticateValue.toBoolean()
            } else {
                syncType == "SYNC_TYPE_APP_BACKGROUND_SYNC"
            }
            val success = ReportsManager.h(
                context,
                canAuthenticate,
                triggerPoint
            )
            Logger.Companion.a(Logger.a, 0, null, null, { "startSync() : Sync State: $success" }, 7)
            // A failed sync is passed to ReportsManager.g with the same job parameters and
            // authentication choice.
            if (!success) {
                ReportsManager.g(jobParameters, context, canAuthenticate)
            }
            // Both periodic types reach ReportsManager.c.b whether or not the sync succeeded.
            if (syncType == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC" ||
                syncType == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC"
            ) {
                ReportsManager.c.b(context, syncType)
            }
        } catch (exception: Throwable) {
            Logger.Companion.a(Logger.a, 1, exception, null, { "startSync() : " }, 4)
        } finally {
            Logger.Companion.a(Logger.a, 0, null, null, { "startSync() : Completed task." }, 7)
            // The job is reported with false every time, even after an exception, so this report
            // is never skipped.
            jobParameters.b.a(
                JobMeta(
                    jobParameters.a,
                    false
                )
            )
        }
    }
}
