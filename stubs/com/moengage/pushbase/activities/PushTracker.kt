// Stand-in for the MoEngage SDK's push click activities: they track the click, hand it to the
// notification handler (listener callback and redirection) and close.
package com.moengage.pushbase.activities

import android.app.Activity
import android.os.Bundle
import com.moengage.pushbase.internal.PushBaseInstanceProvider
import com.moengage.pushbase.internal.PushHelper
import pushbase.notification.NotificationClickTask

class PushTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val instance = extras?.let { PushHelper.getInstance().getSdkInstanceForPayload(it) }
        if (extras != null && instance != null) {
            val handler = PushBaseInstanceProvider.getController(instance).notificationHandler
            handler.onNotificationClick(this, Bundle(extras))
            if (extras.getString("moe_feature")?.contains("\"dismissOnClick\":false") != true) {
                com.moengage.inapp.internal.cancelNotification(this, 17987, com.moengage.inapp.internal.getNotificationTag(extras))
            }
            instance.taskHandler.submit(NotificationClickTask(instance, applicationContext, intent))
        }
        finish()
    }
}

class PushClickDialogTracker : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val instance = extras?.let { PushHelper.getInstance().getSdkInstanceForPayload(it) }
        if (extras != null && instance != null) {
            instance.taskHandler.submit(NotificationClickTask(instance, applicationContext, intent))
        }
        finish()
    }
}
