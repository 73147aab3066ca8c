package com.moengage.core

import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Context
import android.os.PersistableBundle
import app.lifecycle.runnables.AppBackgroundTask
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.reports.BackgroundSyncJob
import com.moengage.core.internal.global.GlobalState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackgroundSyncTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun dataLeftOnAppBackgroundIsSentByTheScheduledSyncJob() {
        val instance = MoEngageTestSupport.initialise("BG_SYNC_APP")
        MoEAnalyticsHelper.trackEvent(app, "LOAN_VIEWED", Properties())
        MoEngageTestSupport.awaitJobs(instance)

        // Offline when the app goes to the background: the batch stays and a sync job is left.
        GlobalState.isAppOnForeground = false
        AppBackgroundTask(app).run()
        MoEngageTestSupport.awaitJobs(instance)
        val repository = CoreInstanceProvider.getRepository(app, instance)
        assertEquals(1, repository.getBatches(10).size)
        val scheduler = app.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
        val job = scheduler.allPendingJobs.single { it.extras.getString("sync_type") == "SYNC_TYPE_APP_BACKGROUND_SYNC" }
        assertEquals(BackgroundSyncJob::class.java.name, job.service.className)

        SdkServerStub(mapOf("/report/add/" to "{}")).use { server ->
            val service = Robolectric.setupService(BackgroundSyncJob::class.java)
            assertTrue(service.onStartJob(jobParameters(job.id, job.extras)))
            val shadow = shadowOf(service)
            val deadline = System.currentTimeMillis() + 10_000
            while (!shadow.isJobFinished && System.currentTimeMillis() < deadline) Thread.sleep(20)

            assertTrue(shadow.isJobFinished)
            assertFalse(shadow.isRescheduleNeeded)
            assertTrue(server.received["/report/add/BG_SYNC_APP"]!!.contains("LOAN_VIEWED"))
            assertTrue(repository.getBatches(10).isEmpty())
        }
    }

    /** JobParameters has no public constructor: the widest hidden one, with the id and extras set. */
    private fun jobParameters(jobId: Int, extras: PersistableBundle): JobParameters {
        val constructor = JobParameters::class.java.declaredConstructors.maxByOrNull { it.parameterCount }!!
        constructor.isAccessible = true
        val args = constructor.parameterTypes.map { type ->
            when (type) {
                Int::class.javaPrimitiveType -> jobId
                Boolean::class.javaPrimitiveType -> false
                Long::class.javaPrimitiveType -> 0L
                PersistableBundle::class.java -> extras
                else -> null
            }
        }
        return constructor.newInstance(*args.toTypedArray()) as JobParameters
    }
}
