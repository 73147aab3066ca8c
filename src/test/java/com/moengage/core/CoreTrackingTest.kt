package com.moengage.core

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreTrackingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun initialiseTracksAnEventAndBatchesIt() {
        val instance = MoEngageTestSupport.initialise("TRACK_APP")
        assertSame(instance, SdkInstanceManager.defaultInstance)
        assertNotNull(CoreInstanceProvider.getController(instance).activityLifeCycleObserver)

        MoEAnalyticsHelper.trackEvent(app, "LOAN_APPLIED", Properties().addAttribute("amount", 5000))
        MoEngageTestSupport.awaitJobs(instance)

        val repository = CoreInstanceProvider.getRepository(app, instance)
        val stored = repository.getDataPoints(100).map { JSONObject(it.details) }
        val event = stored.single { it.getString("EVENT_ACTION") == "LOAN_APPLIED" }
        assertEquals(5000, JSONObject(event.getString("EVENT_ATTRS")).getInt("amount"))

        CoreInstanceProvider.getReportsHandler(instance).batchData(app)
        assertEquals(0L, repository.getDataPointCount())
        val batch = repository.getBatches(10).last().batchData
        assertTrue(batch.getJSONArray("viewsInfo").toString().contains("LOAN_APPLIED"))
    }

    @Test
    fun userAttributeIsTrackedOnceAndCached() {
        val instance = MoEngageTestSupport.initialise("ATTR_APP")
        MoEAnalyticsHelper.setUserAttribute(app, "USER_ATTRIBUTE_USER_EMAIL", "a@example.com")
        MoEAnalyticsHelper.setUserAttribute(app, "USER_ATTRIBUTE_USER_EMAIL", "a@example.com")
        MoEngageTestSupport.awaitJobs(instance)

        val repository = CoreInstanceProvider.getRepository(app, instance)
        assertEquals("a@example.com", repository.getAttributeByName("USER_ATTRIBUTE_USER_EMAIL")!!.value)
        val attributeEvents = repository.getDataPoints(100)
            .filter { JSONObject(it.details).getString("EVENT_ACTION") == "EVENT_ACTION_USER_ATTRIBUTE" }
        assertEquals(1, attributeEvents.size)
    }

    @Test
    fun screenNamesAreTrackedOnceExceptOptedOutOnes() {
        val instance = MoEngageTestSupport.initialise("SCREEN_APP")
        MoEngageTestSupport.awaitJobs(instance)
        fun screens() = CoreInstanceProvider.getRepository(app, instance).getDataPoints(100).map { JSONObject(it.details) }
            .filter { it.getString("EVENT_ACTION") == "EVENT_ACTION_ACTIVITY_START" }
            .map { JSONObject(it.getString("EVENT_ATTRS")).getString("ACTIVITY_NAME") }
        val first = screens()
        assertTrue("com.moengage.pushbase.activities.PushTracker" in first)
        assertTrue("com.moengage.pushbase.internal.activity.PermissionActivity" !in first)

        com.moengage.core.internal.data.ScreenNameTrackingHelper(instance).trackScreenNames(app)
        MoEngageTestSupport.awaitJobs(instance)
        assertEquals(first.size, screens().size)
    }

    @Test
    fun appIsToldWhenInitialisationCompletes() {
        val initialised = mutableListOf<String>()
        com.moengage.core.internal.global.GlobalCache.sdkInitialisedListeners["READY_APP"] =
            object : com.moengage.core.listeners.SDKInitialisedListener {
                override fun onInitialisationComplete(appId: String) {
                    initialised.add(appId)
                }
            }
        MoEngageTestSupport.initialise("READY_APP")
        assertEquals(listOf("READY_APP"), initialised)
    }
}
