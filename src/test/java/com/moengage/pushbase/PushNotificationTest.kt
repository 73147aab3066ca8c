package com.moengage.pushbase

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import com.moengage.core.DataCenter
import com.moengage.core.MoEngage
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.config.NotificationConfig
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.firebase.MoEFireBaseHelper
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun moEngagePushIsParsedAndShownAsNotification() {
        val builder = MoEngage.Builder(app, "PUSH_APP", DataCenter.DATA_CENTER_3)
            .configureNotificationMetaData(NotificationConfig(android.R.drawable.ic_dialog_info, -1, -1, false, true, false))
        MoEngage.initialise(builder.build())
        val instance = SdkInstanceManager.getInstance("PUSH_APP")!!
        val appId = if (instance.instanceMeta.isBuildConfigDebugBuild) "PUSH_APP_DEBUG" else "PUSH_APP"

        MoEFireBaseHelper.getInstance().passPushPayload(
            app,
            mapOf(
                "push_from" to "moengage", "moe_app_id" to appId, "gcm_campaign_id" to "cmp_42",
                "gcm_title" to "Loan approved", "gcm_alert" to "Tap to see the offer"
            )
        )
        MoEngageTestSupport.awaitJobs(instance)
        MoEngageTestSupport.awaitJobs(instance)

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Loan approved", notification.extras.getString("android.title"))
        val events = CoreInstanceProvider.getRepository(app, instance).getDataPoints(100)
            .map { JSONObject(it.details).getString("EVENT_ACTION") }
        assertTrue(events.toString(), "NOTIFICATION_RECEIVED_MOE" in events)
    }
}
