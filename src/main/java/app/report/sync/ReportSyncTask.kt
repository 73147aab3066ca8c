package app.report.sync

import android.content.Context
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.data.reports.ReportsHandler
import com.moengage.core.internal.global.GlobalState

internal class ReportSyncTask(
    private val handler: ReportsHandler,
    private val context: Context,
    private val triggerPoint: ReportSyncTriggerPoint
) : Runnable {

    override fun run() {
        // GlobalState.isAppOnForeground is read when the task runs, not when it is constructed.
        handler.syncData(context, triggerPoint, GlobalState.isAppOnForeground)
    }
}
