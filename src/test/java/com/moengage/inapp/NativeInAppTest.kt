package com.moengage.inapp

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.SdkServerStub
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.widgets.MoEVideoView
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NativeInAppTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun campaign(id: String, templateType: String) = JSONObject(
        """{"campaign_id":"$id","campaign_name":"Native","expiry_time":"2099-01-01T00:00:00Z",
        "updated_time":"2026-01-01T00:00:00Z","template_type":"$templateType","status":"ACTIVE",${if (templateType == "NON_INTRUSIVE") "\"position\":\"BOTTOM\"," else ""}
        "delivery":{"priority":1,"fc_meta":{"ignore_global_delay":true,"count":0,"delay":0}}}"""
    )

    /** Shows the campaign as DynamicViewFragment does on resume; returns the in-app's root view. */
    private fun show(appId: String, campaignId: String, templateType: String, payload: String, body: (SdkInstance, Activity, View?) -> Unit) {
        SdkServerStub(mapOf("/inapp/campaign/" to payload)).use {
            val instance = MoEngageTestSupport.initialise(appId)
            InAppInstanceProvider.getRepository(app, instance).addOrUpdateCampaigns(listOf(campaign(campaignId, templateType)))
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            if (templateType == "NON_INTRUSIVE") MoEInAppHelper.getInstance().showNudge(app) else MoEInAppHelper.getInstance().showInApp(app)
            MoEngageTestSupport.awaitJobs(instance)
            shadowOf(Looper.getMainLooper()).idle()
            body(instance, activity, activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag<View>(campaignId))
        }
    }

    private fun events(instance: SdkInstance, name: String) =
        CoreInstanceProvider.getRepository(app, instance).getDataPoints(100).map { JSONObject(it.details) }
            .filter { it.getString("EVENT_ACTION") == name }.map { JSONObject(it.getString("EVENT_ATTRS")) }

    @Test
    fun nativePopUpIsBuiltOnScreenAndItsButtonDismissesIt() {
        val payload = """{"primary_container":{"id":100,"style":{"width":80,"background":{"color":{"r":255,"g":255,"b":255}},
            "border":{"radius":8,"width":1,"color":{"r":0,"g":0,"b":0}}},"widgets":[
            {"type":"WIDGET","id":101,"view_type":"TEXT","content":"Your loan is approved","style":{"width":100,"font":{"size":18,"color":{"r":20,"g":20,"b":20}}}},
            {"type":"WIDGET","id":102,"view_type":"BUTTON","content":"Got it","style":{"width":50},"actions":[{"type":"DISMISS"}]},
            {"type":"WIDGET","id":103,"view_type":"CLOSE_BUTTON","style":{"position":"RIGHT"}}]}}"""
        show("NATIVE_APP", "cmp_native", "POP_UP", payload) { instance, activity, inApp ->
            assertNotNull(inApp)
            assertEquals("Your loan is approved", inApp!!.findViewById<TextView>(101)!!.text.toString())
            assertNotNull(inApp.findViewById<ImageView>(103))
            inApp.findViewById<Button>(102)!!.performClick()
            MoEngageTestSupport.awaitJobs(instance)
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag<View>("cmp_native"))
            assertEquals(102, events(instance, "MOE_IN_APP_CLICKED").single().getInt("widget_id"))
        }
    }

    @Test
    fun inAppWithADismissIntervalIsTakenOffWhenItRunsOut() {
        val payload = """{"dismiss_interval":5,"primary_container":{"id":400,"style":{"width":80},"widgets":[
            {"type":"WIDGET","id":401,"view_type":"TEXT","content":"Offer ends soon"}]}}"""
        show("TIMER_APP", "cmp_timer", "POP_UP", payload) { instance, activity, inApp ->
            assertNotNull(inApp)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            MoEngageTestSupport.awaitJobs(instance)
            assertNull(activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag<View>("cmp_timer"))
            assertEquals("timer", events(instance, "MOE_IN_APP_AUTO_DISMISS").single().getString("source"))
        }
    }

    @Test
    fun videoNudgePlaysAndItsControllerResizesItToFullScreen() {
        val url = "https://cdn.example.invalid/offer.mp4"
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(10_000, 0))
        val payload = """{"template_alignment":"BOTTOM_RIGHT","primary_container":{"id":200,"style":{"width":40,
            "display_size":"MINIMISED","background":{"color":{"r":0,"g":0,"b":0}}},"widgets":[
            {"type":"WIDGET","id":201,"view_type":"VIDEO","content":"$url","style":{"width":100},
            "video":{"custom_play_icon":true,"loop":true}}]}}"""
        show("VIDEO_APP", "cmp_video", "NON_INTRUSIVE", payload) { _, _, nudge ->
            val videoView = (nudge as ViewGroup).findViewById<View>(201)!!.let { findVideo(it as ViewGroup) }!!
            assertTrue(videoView.isPlaying)
            val builder = videoView.parent as FrameLayout
            val controllers = (0 until builder.childCount).map { builder.getChildAt(it) }
                .filter { it is ImageView && (it.layoutParams as FrameLayout.LayoutParams).gravity == Gravity.BOTTOM or Gravity.END }
            val (fullscreen, minimise) = controllers.partition { it.visibility == View.VISIBLE }.let { it.first.single() to it.second.single() }

            fullscreen.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

            assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, nudge.findViewById<View>(200)!!.layoutParams.height)
            assertEquals(View.VISIBLE, minimise.visibility)
            assertEquals(View.GONE, fullscreen.visibility)
        }
    }

    @Test
    fun nudgeIsPlacedWhereItsCampaignSays() {
        val payload = """{"primary_container":{"id":500,"style":{"width":100},"widgets":[
            {"type":"WIDGET","id":501,"view_type":"TEXT","content":"Rate us"},
            {"type":"WIDGET","id":502,"view_type":"CLOSE_BUTTON","style":{"position":"RIGHT"}}]}}"""
        show("NUDGE_APP", "cmp_nudge", "NON_INTRUSIVE", payload) { instance, _, nudge ->
            val container = nudge!!.findViewById<View>(500)!!
            assertTrue(container.height in 1 until nudge.height)
            assertEquals(nudge.height, container.bottom)
            // closing it frees the BOTTOM position, which the video nudge of this class takes too
            nudge.findViewById<View>(502)!!.performClick()
            MoEngageTestSupport.awaitJobs(instance)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun findVideo(group: ViewGroup): MoEVideoView? {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is MoEVideoView) return child
            if (child is ViewGroup) findVideo(child)?.let { return it }
        }
        return null
    }

    @Test
    fun customRatingChangeRunsTheRatingActionsWithTheChosenIcon() {
        val icon = { v: Int, d: String -> """{"value":$v,"description":"$d","selected":{"icon":"*"},"unselected":{"icon":"."}}""" }
        val payload = """{"primary_container":{"id":300,"style":{"width":80},"widgets":[
            {"type":"WIDGET","id":301,"view_type":"CUSTOM_RATING","style":{"number_of_ratings":3,"real_height":40},
            "rating_icons":[${icon(1, "Bad")},${icon(2, "Okay")},${icon(3, "Great")}],
            "actions":[{"type":"RATING_CHANGE","actions":[{"type":"TRACK_DATA","track_type":"EVENT","name":"LOAN_RATED"},{"type":"DISMISS"}]}]}]}}"""
        show("RATING_APP", "cmp_rating", "POP_UP", payload) { instance, activity, inApp ->
            inApp!!.findViewById<RatingBar>(301)!!.rating = 3f
            MoEngageTestSupport.awaitJobs(instance)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals("Great", events(instance, "LOAN_RATED").single().getString("value"))
            assertNull(activity.findViewById<ViewGroup>(android.R.id.content)!!.findViewWithTag<View>("cmp_rating"))
        }
    }
}
