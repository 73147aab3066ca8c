package com.moengage.pushbase

import android.os.Looper
import app.permission.ui.NotificationPermissionCallback
import com.moengage.core.MoEngageTestSupport
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.activity.PermissionActivity
import com.moengage.pushbase.listener.NotificationPermissionResultListener
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionResultTest {
    @Test
    fun grantedPermissionIsStoredTrackedAndBroadcast() {
        val app = RuntimeEnvironment.getApplication()
        val instance = MoEngageTestSupport.initialise("PERM_APP")
        val answers = mutableListOf<Boolean>()
        PushHelper.getInstance().permissionResultListeners.add(object : NotificationPermissionResultListener {
            override fun onPermissionResult(isGranted: Boolean) {
                answers.add(isGranted)
            }
        })
        val activity = Robolectric.buildActivity(PermissionActivity::class.java).get()

        NotificationPermissionCallback(activity).onActivityResult(true)

        fun stateEvents() = CoreInstanceProvider.getRepository(app, instance).getDataPoints(100).map { JSONObject(it.details) }
            .filter { it.getString("EVENT_ACTION") == "MOE_PERMISSION_STATE_CHANGE" }
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (answers.isNotEmpty() && stateEvents().isNotEmpty()) return@repeat
            Thread.sleep(100)
        }
        assertEquals(listOf(true), answers)
        assertEquals("granted", JSONObject(stateEvents().single().getString("EVENT_ATTRS")).getString("state"))
    }
}
