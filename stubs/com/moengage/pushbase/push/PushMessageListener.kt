// Stand-in for the MoEngage SDK's PushMessageListener: the callbacks around showing a push; the
// app may subclass it, the default only logs.
package com.moengage.pushbase.push

import android.app.Activity
import android.app.Notification
import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.logger.Logger
import com.moengage.pushbase.model.NotificationPayload

open class PushMessageListener {
    open fun onNotificationReceived(context: Context, payload: Bundle) {}
    open fun isNotificationRequired(context: Context, payload: Bundle): Boolean = true
    open fun customizeNotification(notification: Notification, context: Context, payload: Bundle) {}
    open fun onCreateNotification(context: Context, notificationPayload: NotificationPayload) {}
    open fun onPostNotificationReceived(context: Context, payload: Bundle) {}
    open fun onNotificationCleared(context: Context, payload: Bundle) {}
    open fun onNotificationClick(activity: Activity, payload: Bundle) {
        Logger.print { "PushBase_PushMessageListener onNotificationClick() : ${payload.getString("gcm_campaign_id")}" }
    }
}
