package com.moengage.core

import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.remoteconfig.RemoteLogConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import remotelog.tasks.StartupTask

@RunWith(RobolectricTestRunner::class)
class RemoteLoggingTest {
    @Test
    fun sdkLogsAreSentToTheServerWhenTheAppGoesToTheBackground() {
        SdkServerStub(mapOf("/logs/" to "{}")).use { server ->
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("LOG_APP")
            instance.setRemoteConfig(instance.remoteConfig.copy(remoteLogConfig = RemoteLogConfig(1, true)))
            RemoteLogManager.setupRemoteConfigLogger(app, instance)

            instance.logger.log(1) { "token fetch failed" }
            instance.logger.log(4) { "debug line not sent" }
            com.moengage.core.internal.CoreInstanceProvider.getRemoteLogHandler(app, instance).executor.submit {}.get()
            StartupTask(app, instance).run()
            MoEngageTestSupport.awaitJobs(instance)

            val logs = JSONObject(server.received["/logs/LOG_APP"]!!).getJSONArray("logs")
            assertEquals(1, logs.length())
            assertEquals("token fetch failed", logs.getJSONObject(0).getJSONObject("lake_fields").getString("msg"))
        }
    }
}
