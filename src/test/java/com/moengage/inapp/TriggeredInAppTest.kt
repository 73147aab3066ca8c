package com.moengage.inapp

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.Properties
import com.moengage.core.SdkServerStub
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.global.GlobalState
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TriggeredInAppTest {
    private val campaign = JSONObject(
        """{"campaign_id":"cmp_trg","campaign_name":"Loan","expiry_time":"2099-01-01T00:00:00Z",
        "updated_time":"2026-01-01T00:00:00Z","template_type":"POP_UP","status":"ACTIVE",
        "delivery":{"priority":1,"fc_meta":{"ignore_global_delay":true,"count":0,"delay":0}},
        "trigger":{"primary_condition":{"events":[{"action_name":"LOAN_APPLIED","attributes":
        {"filters":[{"name":"amount","operator":"greaterThan","data_type":"double","value":1000}]}}]}}}"""
    )

    @Test
    fun eventCompletingTheTriggerPathShowsTheCampaign() {
        SdkServerStub(mapOf("/inapp/campaign/" to """{"html":"<p>Offer</p>"}""")).use {
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("TRIG_APP")
            GlobalState.isAppOnForeground = true
            InAppInstanceProvider.getRepository(app, instance).addOrUpdateCampaigns(listOf(campaign))
            InAppInstanceProvider.getController(instance).onCampaignsStored(app)
            MoEngageTestSupport.awaitJobs(instance)
            val stored = TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(app, instance)
                .getActiveCampaignsPathInfo(CampaignModule.IN_APP)
            assertEquals(listOf("cmp_trg"), stored.map { it.campaignId })
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

            MoEAnalyticsHelper.trackEvent(app, "LOAN_APPLIED", Properties().addAttribute("amount", 5000))
            repeat(3) { MoEngageTestSupport.awaitJobs(instance) }
            shadowOf(Looper.getMainLooper()).idle()

            assertNotNull(activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag("cmp_trg"))
        }
    }

    @Test
    fun campaignTriggeredBeforeTheCampaignListSyncsIsShownWhenItSyncs() {
        SdkServerStub(mapOf(
            "/inapp/meta/" to """{"campaigns":[$campaign]}""",
            "/inapp/campaign/" to """{"html":"<p>Offer</p>"}"""
        )).use {
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("TRIG_PARK_APP")
            GlobalState.isAppOnForeground = true
            val controller = InAppInstanceProvider.getController(instance)
            controller.syncMeta(app)
            MoEngageTestSupport.awaitJobs(instance)
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            // a new session: the trigger paths are kept, the campaign list is not fetched yet
            controller.isMetaSynced = false

            MoEAnalyticsHelper.trackEvent(app, "LOAN_APPLIED", Properties().addAttribute("amount", 5000))
            repeat(3) { MoEngageTestSupport.awaitJobs(instance) }
            controller.syncMeta(app)
            repeat(3) { MoEngageTestSupport.awaitJobs(instance) }
            shadowOf(Looper.getMainLooper()).idle()

            assertNotNull(activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag("cmp_trg"))
        }
    }
}
