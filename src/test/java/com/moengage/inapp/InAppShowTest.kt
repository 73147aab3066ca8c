package com.moengage.inapp

import android.app.Activity
import android.view.ViewGroup
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.SdkServerStub
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.repository.InAppFileManager
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class InAppShowTest {
    private val campaign = JSONObject(
        """{"campaign_id":"cmp_inapp","campaign_name":"Welcome","expiry_time":"2099-01-01T00:00:00Z",
        "updated_time":"2026-01-01T00:00:00Z","template_type":"POP_UP","status":"ACTIVE",
        "delivery":{"priority":1,"fc_meta":{"ignore_global_delay":true,"count":1,"delay":0}}}"""
    )

    @Test
    fun eligibleCampaignIsShownOnTheCurrentScreenOnlyUpToItsCount() {
        SdkServerStub(mapOf("/inapp/campaign/" to """{"html":"<html><body>Hi</body></html>"}""")).use {
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("INAPP_APP")
            InAppInstanceProvider.getRepository(app, instance).addOrUpdateCampaigns(listOf(campaign))
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

            MoEInAppHelper.getInstance().showInApp(app)
            MoEngageTestSupport.awaitJobs(instance)
            shadowOf(Looper.getMainLooper()).idle()
            MoEngageTestSupport.awaitJobs(instance)

            val root = activity.findViewById<ViewGroup>(android.R.id.content)
            assertNotNull(root!!.findViewWithTag("cmp_inapp"))

            MoEInAppHelper.getInstance().showInApp(app)
            MoEngageTestSupport.awaitJobs(instance)
            assertEquals(
                EvaluationStatusCode.MAX_COUNT,
                InAppInstanceProvider.getCampaignStatusHandler(instance).statusByCampaign["cmp_inapp"]
            )
        }
    }

    @Test
    fun htmlInAppAssetsAreDownloadedBeforeItIsShown() {
        val answers = mutableMapOf("/assets/" to "PNG")
        SdkServerStub(answers).use {
            val url = System.getProperty("moengage.server.url") + "/assets/logo.png"
            answers["/inapp/campaign/"] = """{"html":"<img src='img/logo.png'>","assets":{"img/logo.png":"$url"}}"""
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("ASSET_APP")
            InAppInstanceProvider.getRepository(app, instance)
                .addOrUpdateCampaigns(listOf(JSONObject(campaign.toString().replace("cmp_inapp", "cmp_assets"))))
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

            MoEInAppHelper.getInstance().showInApp(app)
            MoEngageTestSupport.awaitJobs(instance)
            shadowOf(Looper.getMainLooper()).idle()

            val asset = java.io.File(app.filesDir, "moengage/${instance.instanceMeta.instanceId}/cmp_assets/html/img/logo.png")
            assertEquals("PNG", asset.readText())
            assertNotNull(activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag("cmp_assets"))
        }
    }

    @Test
    fun htmlInAppAssetIsStoredWhereItsPageLooksForIt() {
        SdkServerStub(mapOf("/assets/" to "ICON")).use {
            val app = RuntimeEnvironment.getApplication()
            val instance = MoEngageTestSupport.initialise("ICON_APP")
            val url = System.getProperty("moengage.server.url") + "/assets/icon"
            val folder = InAppFileManager(app, instance).downloadHtmlAssets("cmp_icons", mapOf("icons/icon" to url))

            assertEquals("ICON", java.io.File(java.net.URI(folder!! + "icons/icon")).readText())
        }
    }
}
