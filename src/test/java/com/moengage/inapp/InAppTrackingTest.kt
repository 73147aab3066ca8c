package com.moengage.inapp

import android.app.Activity
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.repository.PayloadMapper
import com.moengage.inapp.internal.trackInAppClicked
import com.moengage.inapp.model.CampaignData
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InAppTrackingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun campaignTargetedAtOtherContextsIsNotEligible() {
        val instance = MoEngageTestSupport.initialise("CTX_APP")
        val json = JSONObject(
            """{"campaign_id":"cmp_ctx","campaign_name":"Kyc","expiry_time":"2099-01-01T00:00:00Z",
            "updated_time":"2026-01-01T00:00:00Z","template_type":"POP_UP","status":"ACTIVE",
            "display":{"rules":{"contexts":["kyc"]}},
            "delivery":{"priority":1,"fc_meta":{"ignore_global_delay":true,"count":0,"delay":0}}}"""
        )
        val mapper = PayloadMapper()
        val campaign = mapper.toInAppCampaign(mapper.parseCampaignEntity(json))
        MoEInAppHelper.getInstance().setContexts(setOf("loans"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val controller = InAppInstanceProvider.getController(instance)
        assertNull(controller.selectEligibleCampaign(app, listOf(campaign), activity))
        assertEquals(
            EvaluationStatusCode.INVALID_CONTEXT,
            InAppInstanceProvider.getCampaignStatusHandler(instance).statusByCampaign["cmp_ctx"]
        )
    }

    @Test
    fun inAppClickIsTrackedWithTheCampaign() {
        val instance = MoEngageTestSupport.initialise("CLICKIN_APP")
        trackInAppClicked(app, instance, CampaignData("cmp_9", "Offer", null), "cta_1")
        MoEngageTestSupport.awaitJobs(instance)
        val click = CoreInstanceProvider.getRepository(app, instance).getDataPoints(100).map { JSONObject(it.details) }
            .single { it.getString("EVENT_ACTION") == "MOE_IN_APP_CLICKED" }
        val attributes = JSONObject(click.getString("EVENT_ATTRS"))
        assertEquals("cmp_9", attributes.getString("campaign_id"))
        assertEquals("cta_1", attributes.getString("widget_id"))
    }

    @Test
    fun selfHandledCampaignPayloadIsHandedToTheApp() {
        com.moengage.core.SdkServerStub(mapOf("/inapp/campaign/" to """{"custom_payload":"offer-7"}""")).use {
            val instance = MoEngageTestSupport.initialise("SELF_APP")
            val json = JSONObject(
                """{"campaign_id":"cmp_self","campaign_name":"Self","expiry_time":"2099-01-01T00:00:00Z",
                "updated_time":"2026-01-01T00:00:00Z","template_type":"SELF_HANDLED","status":"ACTIVE",
                "delivery":{"priority":1,"fc_meta":{"ignore_global_delay":true,"count":0,"delay":0}}}"""
            )
            InAppInstanceProvider.getRepository(app, instance).addOrUpdateCampaigns(listOf(json))
            InAppInstanceProvider.getController(instance).refreshCampaignCache(app)
            Robolectric.buildActivity(Activity::class.java).setup()
            val received = mutableListOf<String?>()

            MoEInAppHelper.getInstance().getSelfHandledInApp(app, object : com.moengage.inapp.listeners.SelfHandledAvailableListener {
                override fun onSelfHandledAvailable(payload: String?) {
                    received.add(payload)
                }
            })
            MoEngageTestSupport.awaitJobs(instance)
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()

            assertEquals(listOf("offer-7"), received)
        }
    }

    @Test
    fun contextChangesAreRecordedForARunningTestSession() {
        val instance = MoEngageTestSupport.initialise("TEST_INAPP_APP")
        val cache = InAppInstanceProvider.getInAppCache(instance)
        cache.testInAppMeta = com.moengage.inapp.internal.model.testinapp.TestInAppMeta("cmp_test", JSONObject(), 0L, "1")

        MoEInAppHelper.getInstance().setContexts(setOf("loans"))
        MoEngageTestSupport.awaitJobs(instance)

        val event = cache.testInAppEvents.single()
        assertEquals("CONTEXT_SET", event.name)
        assertEquals(setOf("loans"), event.currentState.context)
    }
}
