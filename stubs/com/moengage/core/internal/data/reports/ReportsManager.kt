// Stand-in for the MoEngage SDK's ReportsManager: batching and sync across all SDK instances.
package com.moengage.core.internal.data.reports

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager

internal object ReportsManager {
    fun batchAndSyncDataForAllInstances(context: Context) {
        onAppBackground()
        SdkInstanceManager.instances.values.toList().forEach { instance ->
            instance.taskHandler.submit {
                val handler = CoreInstanceProvider.getReportsHandler(instance)
                handler.batchData(context)
                handler.syncData(context)
            }
        }
    }

    /** Batches and syncs one instance's data, off the caller's thread. */
    fun syncData(context: Context, sdkInstance: com.moengage.core.internal.model.SdkInstance, triggerPoint: ReportSyncTriggerPoint) {
        sdkInstance.taskHandler.submit {
            sdkInstance.logger.log { "Core_ReportsManager syncData() : $triggerPoint" }
            val handler = CoreInstanceProvider.getReportsHandler(sdkInstance)
            handler.batchData(context)
            handler.syncData(context)
        }
    }

    private const val PERIODIC_FLUSH_SECONDS = 60L
    private var periodicFlush: java.util.concurrent.ScheduledFuture<*>? = null
    private val scheduler by lazy { java.util.concurrent.Executors.newSingleThreadScheduledExecutor() }

    /** While the app is open, batches and syncs every minute. */
    fun onAppOpen(context: Context) {
        synchronized(this) {
            if (periodicFlush != null) return
            periodicFlush = scheduler.scheduleWithFixedDelay(
                app.report.sync.PeriodicFlushTask(context), PERIODIC_FLUSH_SECONDS, PERIODIC_FLUSH_SECONDS,
                java.util.concurrent.TimeUnit.SECONDS
            )
        }
    }

    fun onAppBackground() {
        synchronized(this) {
            periodicFlush?.cancel(false)
            periodicFlush = null
        }
    }
}
