package com.moengage.core

import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.trackDeviceAttribute
import com.moengage.firebase.MoEFireBaseHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IdentityAndSyncTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun uniqueIdIsStoredAndTracked() {
        val instance = MoEngageTestSupport.initialise("UID_APP")
        MoEAnalyticsHelper.setUniqueId(app, "user-77")
        MoEngageTestSupport.awaitJobs(instance)
        assertEquals("user-77", CoreInstanceProvider.getRepository(app, instance).getUserUniqueId())
    }

    @Test
    fun pushTokenRegistersTheDeviceAndIsTracked() {
        SdkServerStub(mapOf("/device/add/" to "{}")).use { server ->
            val instance = MoEngageTestSupport.initialise("TOKEN_APP")
            MoEFireBaseHelper.getInstance().passPushToken(app, "fcm-token-1")
            MoEngageTestSupport.awaitJobs(instance)
            MoEngageTestSupport.awaitJobs(instance)

            val repository = CoreInstanceProvider.getRepository(app, instance)
            assertEquals("fcm-token-1", repository.getPushToken())
            assertTrue(repository.isDeviceRegistered())
            assertEquals("fcm-token-1", JSONObject(server.received["/device/add/TOKEN_APP"]!!).getString("push_id"))
            val events = repository.getDataPoints(100).map { JSONObject(it.details).getString("EVENT_ACTION") }
            assertTrue("TOKEN_EVENT" in events)
        }
    }

    @Test
    fun batchesAreSentToTheServerAndDeletedOnceAccepted() {
        SdkServerStub(mapOf("/report/add/" to "{}")).use { server ->
            val instance = MoEngageTestSupport.initialise("SYNC_APP")
            MoEAnalyticsHelper.trackEvent(app, "EMI_PAID", Properties().addAttribute("emi", 2))
            MoEngageTestSupport.awaitJobs(instance)
            val handler = CoreInstanceProvider.getReportsHandler(instance)
            handler.batchData(app)
            assertTrue(handler.syncData(app))

            val body = JSONObject(server.received["/report/add/SYNC_APP"]!!)
            assertTrue(body.getJSONArray("viewsInfo").toString().contains("EMI_PAID"))
            assertEquals("SYNC_APP", body.getJSONObject("query_params").getString("app_id"))
            assertTrue(CoreInstanceProvider.getRepository(app, instance).getBatches(10).isEmpty())
        }
    }

    @Test
    fun deviceAttributeIsTrackedOncePerValue() {
        val instance = MoEngageTestSupport.initialise("DEVICE_APP")
        val handler = CoreInstanceProvider.getController(instance).dataHandler
        val attribute = com.moengage.core.internal.model.Attribute(
            "PUSH_PERMISSION", true, com.moengage.core.internal.model.AttributeType.DEVICE
        )
        handler.trackDeviceAttribute(app, attribute, false)
        handler.trackDeviceAttribute(app, attribute, false)
        MoEngageTestSupport.awaitJobs(instance)

        val events = CoreInstanceProvider.getRepository(app, instance).getDataPoints(100)
            .filter { JSONObject(it.details).getString("EVENT_ACTION") == "EVENT_ACTION_DEVICE_ATTRIBUTE" }
        assertEquals(1, events.size)
    }
}
