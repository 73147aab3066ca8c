/*
 * Batches and syncs one instance's report data through its reports handler, tagging the sync with
 * APP_FOREGROUND_PERIODIC_FLUSH as its trigger point.
 */
package app.report.sync

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.SdkInstance

class ForegroundFlushTask(
    private val instance: SdkInstance,
    private val context: Context
) : Runnable {

    override fun run() {
        val reportHandler = CoreInstanceProvider.getReportsHandler(instance)
        reportHandler.batchAndSyncData(
            context,
            ReportSyncTriggerPoint.APP_FOREGROUND_PERIODIC_FLUSH
        )
    }
}
