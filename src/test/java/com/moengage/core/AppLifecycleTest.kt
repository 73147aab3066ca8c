package com.moengage.core

import app.lifecycle.runnables.AppBackgroundTask
import app.lifecycle.runnables.AppForegroundTask
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.global.GlobalState
import com.moengage.inapp.internal.InAppInstanceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppLifecycleTest {
    @Test
    fun foregroundSyncsCampaignsAndBackgroundFlushesData() {
        val campaigns = """{"campaigns":[{"campaign_id":"cmp_fg","campaign_name":"Fg","expiry_time":"2099-01-01T00:00:00Z",
            "updated_time":"2026-01-01T00:00:00Z","template_type":"POP_UP","status":"ACTIVE",
            "delivery":{"priority":1,"fc_meta":{"ignore_global_delay":true,"count":0,"delay":0}}}]}"""
        SdkServerStub(mapOf("/inapp/meta/" to campaigns, "/report/add/" to "{}")).use { server ->
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("LIFE_APP")

            GlobalState.isAppOnForeground = true
            AppForegroundTask(app).run()
            MoEngageTestSupport.awaitJobs(instance)
            val stored = InAppInstanceProvider.getRepository(app, instance).getAllActiveCampaigns()
            assertEquals(listOf("cmp_fg"), stored.map { it.campaignId })

            MoEAnalyticsHelper.trackEvent(app, "SCREEN_VIEWED", Properties())
            GlobalState.isAppOnForeground = false
            AppBackgroundTask(app).run()
            MoEngageTestSupport.awaitJobs(instance)
            assertTrue(server.received["/report/add/LIFE_APP"]!!.contains("SCREEN_VIEWED"))
        }
    }

    @Test
    fun screenOpenedFromACampaignLinkStartsASessionWithThatSource() {
        val app = RuntimeEnvironment.getApplication()
        val instance = MoEngageTestSupport.initialise("SESSION_APP")
        fun open(link: String) {
            val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link))
            org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java, intent).setup()
            MoEngageTestSupport.awaitJobs(instance)
        }
        val analytics = com.moengage.core.internal.CoreInstanceProvider.getAnalyticsHandler(app, instance)

        open("https://app.example/loan?utm_source=sms&utm_campaign=diwali")
        val first = analytics.userSession!!
        assertEquals("sms", first.source!!.source)
        assertEquals("diwali", first.source!!.campaignName)

        open("https://app.example/loan?utm_source=email")
        assertEquals("email", analytics.userSession!!.source!!.source)
        assertTrue(analytics.userSession!!.sessionId != first.sessionId)
    }
}
