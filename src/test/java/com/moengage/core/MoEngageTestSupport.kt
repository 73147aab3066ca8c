package com.moengage.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** Initialises the SDK the way the app does and waits for an instance's queued jobs. */
internal object MoEngageTestSupport {
    fun initialise(appId: String): SdkInstance {
        val app = RuntimeEnvironment.getApplication()
        MoEngage.initialise(MoEngage.Builder(app, appId, DataCenter.DATA_CENTER_3).build())
        val instance = SdkInstanceManager.getInstance(appId)!!
        // twice: the initialisation jobs queue the screen-name events behind the first wait
        awaitJobs(instance)
        awaitJobs(instance)
        return instance
    }

    fun awaitJobs(instance: SdkInstance) {
        val latch = CountDownLatch(1)
        instance.taskHandler.submit(Runnable { latch.countDown() })
        check(latch.await(10, TimeUnit.SECONDS))
    }
}
