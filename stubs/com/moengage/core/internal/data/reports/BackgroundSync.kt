// Stand-in for the MoEngage SDK's background data sync: the JobScheduler job that syncs every
// instance's batches while the app is not on screen, and its scheduling (once after the app goes to
// the background, periodically, and as a retry after a failed sync).
package com.moengage.core.internal.data.reports

import android.app.job.JobInfo
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.app.job.JobService
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import app.report.sync.BackgroundSyncTask
import com.moengage.core.LogLevel
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.data.getBackgroundSyncInterval
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.listeners.OnJobCompleteListener
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.JobMeta
import com.moengage.core.internal.model.MoEJobParameters
import com.moengage.core.internal.utils.CoreUtils

internal const val SYNC_TYPE_APP_BACKGROUND_SYNC = "SYNC_TYPE_APP_BACKGROUND_SYNC"
internal const val SYNC_TYPE_PERIODIC_BACKGROUND_SYNC = "SYNC_TYPE_PERIODIC_BACKGROUND_SYNC"
internal const val SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC = "SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC"
internal const val SYNC_TYPE_BACKGROUND_SYNC_RETRY = "SYNC_TYPE_BACKGROUND_SYNC_RETRY"

internal const val EXTRA_SYNC_TYPE = "sync_type"
internal const val EXTRA_CAN_AUTHENTICATE_REQUEST = "CAN_AUTHENTICATE_REQUEST"
internal const val EXTRA_ATTEMPT_COUNT = "attempt_count"

/** Runs the background sync the job was scheduled for, off the main thread. */
class BackgroundSyncJob : JobService(), OnJobCompleteListener {
    private val tag = "Core_BackgroundSyncJob"

    override fun onStartJob(params: JobParameters): Boolean {
        val syncType = params.extras.getString(EXTRA_SYNC_TYPE)
        Logger.print { "$tag onStartJob() : $syncType" }
        val triggerPoint = when (syncType) {
            SYNC_TYPE_APP_BACKGROUND_SYNC -> ReportSyncTriggerPoint.APP_BACKGROUND
            SYNC_TYPE_PERIODIC_BACKGROUND_SYNC, SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC ->
                ReportSyncTriggerPoint.APP_BACKGROUND_PERIODIC_FLUSH
            SYNC_TYPE_BACKGROUND_SYNC_RETRY -> ReportSyncTriggerPoint.BACKGROUND_SYNC_RETRY
            else -> return false
        }
        return try {
            GlobalResources.executor.submit(BackgroundSyncTask(MoEJobParameters(params, this), syncType, applicationContext, triggerPoint))
            true
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) { "$tag onStartJob() : " }
            false
        }
    }

    override fun jobComplete(jobMeta: JobMeta) {
        Logger.print { "$tag jobComplete() : releasing the job" }
        jobFinished(jobMeta.jobParameters, jobMeta.needsReschedule)
    }

    override fun onStopJob(params: JobParameters?): Boolean = false
}

/** Puts the background sync jobs in the JobScheduler, one job id per sync type. */
internal class BackgroundSyncScheduler {
    private val tag = "Core_BackgroundSyncScheduler"

    /** After the app goes to the background: one sync, once a network is there. */
    fun scheduleAppBackgroundSync(context: Context) {
        if (SdkInstanceManager.instances.values.none { it.initConfig.dataSync.isBackgroundSyncEnabled }) return
        schedule(context, SYNC_TYPE_APP_BACKGROUND_SYNC, APP_BACKGROUND_SYNC_DELAY_SECONDS, PersistableBundle())
    }

    /** The next run of a periodic sync type, at the shortest interval the instances ask for. */
    fun scheduleBackgroundSync(context: Context, syncType: String) {
        val interval = getBackgroundSyncInterval(SdkInstanceManager.instances.values)
        if (interval <= 0) {
            Logger.print { "$tag scheduleBackgroundSync() : periodic sync is off for every instance" }
            return
        }
        schedule(context, syncType, interval, PersistableBundle())
    }

    /** Another try after a failed sync, later each time, keeping the failed run's authentication choice. */
    fun scheduleRetry(context: Context, attempt: Int, canAuthenticate: Boolean) {
        if (attempt > MAX_RETRY_ATTEMPTS) {
            Logger.print { "$tag scheduleRetry() : retries used up" }
            return
        }
        val extras = PersistableBundle()
        extras.putString(EXTRA_CAN_AUTHENTICATE_REQUEST, canAuthenticate.toString())
        extras.putInt(EXTRA_ATTEMPT_COUNT, attempt)
        schedule(context, SYNC_TYPE_BACKGROUND_SYNC_RETRY, RETRY_BASE_DELAY_SECONDS shl (attempt - 1), extras)
    }

    private fun schedule(context: Context, syncType: String, delaySeconds: Long, extras: PersistableBundle) {
        try {
            extras.putString(EXTRA_SYNC_TYPE, syncType)
            val builder = JobInfo.Builder(jobIdFor(syncType), ComponentName(context, BackgroundSyncJob::class.java))
            CoreUtils.addRequiredNetworkTypeToJob(context, builder)
            val delayMillis = delaySeconds * 1000
            builder.setMinimumLatency(delayMillis).setOverrideDeadline(delayMillis * 2).setExtras(extras)
            val scheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            scheduler.schedule(builder.build())
            Logger.print { "$tag schedule() : $syncType in $delaySeconds s" }
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) { "$tag schedule() : $syncType" }
        }
    }

    private fun jobIdFor(syncType: String): Int = when (syncType) {
        SYNC_TYPE_APP_BACKGROUND_SYNC -> 90001
        SYNC_TYPE_PERIODIC_BACKGROUND_SYNC -> 90002
        SYNC_TYPE_BACKGROUND_MODE_PERIODIC_SYNC -> 90003
        else -> 90004
    }

    private companion object {
        const val APP_BACKGROUND_SYNC_DELAY_SECONDS = 5L
        const val RETRY_BASE_DELAY_SECONDS = 60L
        const val MAX_RETRY_ATTEMPTS = 3
    }
}
