package com.moengage.pushbase

import android.content.Intent
import android.os.Looper
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.SdkServerStub
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.firebase.MoEFireBaseMessagingService
import com.moengage.firebase.internal.FcmCache
import com.moengage.firebase.listener.NonMoEngagePushListener
import com.moengage.pushbase.activities.PushTracker
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushClickAndForwardTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun events(appId: String) =
        CoreInstanceProvider.getRepository(app, MoEngageTestSupport.initialise(appId)).getDataPoints(100)
            .map { JSONObject(it.details) }

    @Test
    fun notificationClickIsTracked() {
        val instance = MoEngageTestSupport.initialise("CLICK_APP")
        val intent = Intent(app, PushTracker::class.java)
            .putExtra("push_from", "moengage").putExtra("moe_app_id", instance.instanceMeta.appId +
                if (instance.instanceMeta.isBuildConfigDebugBuild) "_DEBUG" else "")
            .putExtra("gcm_campaign_id", "cmp_click")
        Robolectric.buildActivity(PushTracker::class.java, intent).setup()
        MoEngageTestSupport.awaitJobs(instance)
        MoEngageTestSupport.awaitJobs(instance)

        val click = events("CLICK_APP").single { it.getString("EVENT_ACTION") == "NOTIFICATION_CLICKED_MOE" }
        assertEquals("cmp_click", JSONObject(click.getString("EVENT_ATTRS")).getString("gcm_campaign_id"))
    }

    @Test
    fun otherPushesGoToTheAppListeners() {
        val received = mutableListOf<String?>()
        val listener = object : NonMoEngagePushListener {
            override fun onPushMessageReceived(message: RemoteMessage) {
                received.add(message.data["kind"])
            }
        }
        FcmCache.nonMoEngageListeners.add(listener)
        try {
            val service = Robolectric.buildService(MoEFireBaseMessagingService::class.java).get()
            service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("kind", "chat").build())
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("chat"), received)
        } finally {
            FcmCache.nonMoEngageListeners.remove(listener)
        }
    }

    @Test
    fun dataSyncRequestInAPushSendsTheStoredBatches() {
        SdkServerStub(mapOf("/report/add/" to "{}")).use { server ->
            val instance = MoEngageTestSupport.initialise("SILENT_APP")
            val appId = instance.instanceMeta.appId + if (instance.instanceMeta.isBuildConfigDebugBuild) "_DEBUG" else ""
            MoEFireBaseHelper.getInstance().passPushPayload(
                app,
                mapOf("push_from" to "moengage", "moe_app_id" to appId, "gcm_campaign_id" to "cmp_sync",
                    "gcm_notificationType" to "gcm_silentNotification", "moe_sync" to """{"type":"data"}""")
            )
            repeat(3) { MoEngageTestSupport.awaitJobs(instance) }
            assertTrue(server.received.containsKey("/report/add/SILENT_APP"))
        }
    }
}
