// Stand-in for the MoEngage SDK's ReportsManager: batching and sync across all SDK instances.
package com.moengage.core.internal.data.reports

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager

internal object ReportsManager {
    val backgroundSyncScheduler = BackgroundSyncScheduler()

    /** On app background: syncs now, and leaves background sync jobs for what can't be sent now. */
    fun batchAndSyncDataForAllInstances(context: Context) {
        onAppBackground()
        backgroundSyncScheduler.scheduleAppBackgroundSync(context)
        backgroundSyncScheduler.scheduleBackgroundSync(context, SYNC_TYPE_PERIODIC_BACKGROUND_SYNC)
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

    /** Syncs every instance (each on its own queue) and waits; true when all of them got through. */
    fun syncAllInstances(context: Context, canAuthenticate: Boolean, triggerPoint: ReportSyncTriggerPoint): Boolean {
        val instances = SdkInstanceManager.instances.values.toList()
        val isSyncSuccessful = kotlin.jvm.internal.Ref.BooleanRef()
        val latch = java.util.concurrent.CountDownLatch(instances.size)
        instances.forEach { instance ->
            instance.taskHandler.submit(
                app.report.sync.AllInstancesSyncTask(isSyncSuccessful, instance, context, canAuthenticate, triggerPoint, latch)
            )
        }
        latch.await()
        return isSyncSuccessful.element
    }

    /** A background sync failed: try again later, up to the retry limit. */
    fun scheduleBackgroundSyncRetry(jobParameters: com.moengage.core.internal.model.MoEJobParameters, context: Context, canAuthenticate: Boolean) {
        val attempt = jobParameters.jobParameters.extras.getInt(EXTRA_ATTEMPT_COUNT, 0) + 1
        backgroundSyncScheduler.scheduleRetry(context, attempt, canAuthenticate)
    }
}
