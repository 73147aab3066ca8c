// Stand-in for the MoEngage SDK's CoreUtils: small helpers shared by the SDK.
package com.moengage.core.internal.utils

import android.os.Looper
import com.moengage.core.internal.global.GlobalResources
import java.util.concurrent.atomic.AtomicInteger

object CoreUtils {
    private val requestCounter = AtomicInteger((System.currentTimeMillis() % 100_000).toInt())

    /** A process-unique request id. */
    @JvmStatic
    fun getUniqueRequestCode(): Int = requestCounter.incrementAndGet()

    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        GlobalResources.mainThread.post { block() }
    }

    private val immutableFlag =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) android.app.PendingIntent.FLAG_IMMUTABLE else 0

    @JvmStatic
    fun getPendingIntent(context: android.content.Context, requestCode: Int, intent: android.content.Intent): android.app.PendingIntent =
        android.app.PendingIntent.getActivity(context, requestCode, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag)

    @JvmStatic
    fun getReceiverPendingIntent(context: android.content.Context, requestCode: Int, intent: android.content.Intent): android.app.PendingIntent =
        android.app.PendingIntent.getBroadcast(context, requestCode, intent, android.app.PendingIntent.FLAG_UPDATE_CURRENT or immutableFlag)

    @JvmStatic
    fun getBroadcastPendingIntent(context: android.content.Context, requestCode: Int, intent: android.content.Intent): android.app.PendingIntent =
        getReceiverPendingIntent(context, requestCode, intent)

    @JvmStatic
    fun isTv(context: android.content.Context): Boolean =
        context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)

    /** Cancels a job the SDK scheduled with the JobScheduler. */
    @JvmStatic
    fun cancelScheduledJob(context: android.content.Context, sdkInstance: com.moengage.core.internal.model.SdkInstance, jobId: Int) {
        sdkInstance.logger.log { "Core_CoreUtils cancelScheduledJob() : $jobId" }
        val scheduler = context.getSystemService(android.content.Context.JOB_SCHEDULER_SERVICE) as android.app.job.JobScheduler
        scheduler.cancel(jobId)
    }

    /** SDK jobs need a network, as their work talks to the SDK's server. */
    @JvmStatic
    fun addRequiredNetworkTypeToJob(context: android.content.Context, builder: android.app.job.JobInfo.Builder) {
        builder.setRequiredNetworkType(android.app.job.JobInfo.NETWORK_TYPE_ANY)
    }
}
