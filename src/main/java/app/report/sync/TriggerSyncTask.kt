/*
 * Batches and syncs one instance's report data for the trigger point the caller supplies, looking
 * up the instance's reports handler when the task runs.
 */
package app.report.sync

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.SdkInstance

internal class TriggerSyncTask(
    private val instance: SdkInstance,
    private val context: Context,
    private val triggerPoint: ReportSyncTriggerPoint
) : Runnable {

    override fun run() {
        CoreInstanceProvider.getReportsHandler(instance).batchAndSyncData(context, triggerPoint)
    }
}
