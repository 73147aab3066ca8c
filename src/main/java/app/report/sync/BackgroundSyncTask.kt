/*
 * Runs one scheduled background sync job across all SDK instances through
 * ReportsManager.syncAllInstances. On failure it queues a retry, and for the periodic sync types
 * it schedules the next sync. The completion listener is called in the finally block, so it is
 * signalled once whether the sync succeeds, fails or throws, always with false as the JobMeta's
 * second argument.
 */
package app.report.sync

import android.content.Context
import com.moengage.core.LogLevel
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
            Logger.print { "startSync() : " }
            // An explicit CAN_AUTHENTICATE_REQUEST extra takes precedence. Without it,
            // authentication is allowed only for SYNC_TYPE_APP_BACKGROUND_SYNC. For example, an
            // extra of "false" gives false even for that type, and any text other than "true"
            // (case ignored) parses to false.
            val canAuthenticateValue = jobParameters.jobParameters.extras.getString("CAN_AUTHENTICATE_REQUEST")
            val canAuthenticate = if (canAuthenticateValue != null) {
                canAuthenticateValue.toBoolean()
            } else {
                syncType == "SYNC_TYPE_APP_BACKGROUND_SYNC"
            }
            val success = ReportsManager.syncAllInstances(
                context,
                canAuthenticate,
                triggerPoint
            )
            Logger.print { "startSync() : Sync State: $success" }
            // A failed sync is passed to ReportsManager.scheduleBackgroundSyncRetry with the same job parameters and
            // authentication choice.
            if (!success) {
                ReportsManager.scheduleBackgroundSyncRetry(jobParameters, context, canAuthenticate)
            }
            // Both periodic types reach the scheduler's scheduleBackgroundSync whether or not the sync succeeded.
            if (syncType == "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC" ||
                syncType == "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC"
            ) {
                ReportsManager.backgroundSyncScheduler.scheduleBackgroundSync(context, syncType)
            }
        } catch (exception: Throwable) {
            // An exception here skips the remaining steps, such as the retry or scheduling, but
            // not the completion call.
            Logger.print(LogLevel.ERROR, exception) { "startSync() : " }
        } finally {
            Logger.print { "startSync() : Completed task." }
            jobParameters.jobCompleteListener.jobComplete(
                JobMeta(
                    jobParameters.jobParameters,
                    false
                )
            )
        }
    }
}
