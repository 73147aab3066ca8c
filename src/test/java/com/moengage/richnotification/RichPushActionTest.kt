package com.moengage.richnotification

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.richpush.action.IntentActionExecutor
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.firebase.MoEFireBaseHelper
import com.moengage.richnotification.internal.IntentActionHandler
import com.moengage.richnotification.internal.MoERichPushReceiver
import com.moengage.richnotification.internal.getIntentActionPendingIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class RichPushActionTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun progressUpdateRepostsTheNotificationAndTimerExpiryCancelsItsAlarms() {
        MoEngage.initialise(
            MoEngage.Builder(app, "RICH_APP", DataCenter.DATA_CENTER_3)
                .configureNotificationMetaData(NotificationConfig(android.R.drawable.ic_dialog_info, -1, -1, false, true, false))
                .build()
        )
        val instance = SdkInstanceManager.getInstance("RICH_APP")!!
        val appId = if (instance.instanceMeta.isBuildConfigDebugBuild) "RICH_APP_DEBUG" else "RICH_APP"
        val push = mapOf(
            "push_from" to "moengage", "moe_app_id" to appId, "gcm_campaign_id" to "cmp_timer",
            "gcm_title" to "Offer ends soon", "gcm_alert" to "Timer running"
        )
        MoEFireBaseHelper.getInstance().passPushPayload(app, push)
        MoEngageTestSupport.awaitJobs(instance)
        MoEngageTestSupport.awaitJobs(instance)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = manager.getNotification("cmptimer", 17987)!!
        val payload = Bundle().apply { push.forEach { (key, value) -> putString(key, value) } }

        MoERichPushReceiver().onReceive(app, Intent("action_progress_update").putExtras(payload))
        waitUntil { manager.getNotification("cmptimer", 17987) !== shown }
        assertNotSame(shown, manager.getNotification("cmptimer", 17987))
        assertEquals("Offer ends soon", manager.getNotification("cmptimer", 17987)!!.extras.getString("android.title"))

        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        payload.putInt("progressAlarmId", 7)
        (app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).set(
            AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 60_000,
            getIntentActionPendingIntent(app, 7, "action_progress_update", payload)
        )
        assertEquals(1, alarms.scheduledAlarms.size)
        payload.putString("displayName", "timer")
        MoERichPushReceiver().onReceive(app, Intent("action_timer_on_expiry").putExtras(payload))
        waitUntil { alarms.scheduledAlarms.isEmpty() }
        assertTrue(alarms.scheduledAlarms.isEmpty())
    }

    @Test
    fun timerExpiryKeepsTheCachedImagesOfAPersistentNotification() {
        MoEngage.initialise(
            MoEngage.Builder(app, "KEEP_APP", DataCenter.DATA_CENTER_3)
                .configureNotificationMetaData(NotificationConfig(android.R.drawable.ic_dialog_info, -1, -1, false, true, false))
                .build()
        )
        val instance = SdkInstanceManager.getInstance("KEEP_APP")!!
        val appId = if (instance.instanceMeta.isBuildConfigDebugBuild) "KEEP_APP_DEBUG" else "KEEP_APP"
        val image = "http://127.0.0.1:9/offer.png"
        val push = mapOf(
            "push_from" to "moengage", "moe_app_id" to appId, "gcm_campaign_id" to "cmp_keep",
            "gcm_title" to "Offer ends soon", "gcm_alert" to "Timer running", "gcm_image_url" to image,
            "moe_feature" to """{"isPersistent":true}"""
        )
        MoEFireBaseHelper.getInstance().passPushPayload(app, push)
        MoEngageTestSupport.awaitJobs(instance)
        MoEngageTestSupport.awaitJobs(instance)
        val images = File(app.filesDir, "moengage/${instance.instanceMeta.instanceId}/${image.hashCode()}")
        images.mkdirs()
        val payload = Bundle().apply { push.forEach { (key, value) -> putString(key, value) } }
        payload.putString("displayName", "timer")

        IntentActionExecutor(instance, IntentActionHandler(app, "action_timer_on_expiry", payload)).run()
        MoEngageTestSupport.awaitJobs(instance)
        assertTrue(images.exists())
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
