// Stand-in for the MoEngage SDK's push-base internal models.
package com.moengage.pushbase.internal.model

import android.content.Intent
import androidx.core.app.NotificationCompat
import com.moengage.pushbase.model.NotificationPayload

class NotificationMetaData(val payload: NotificationPayload, val notificationBuilder: NotificationCompat.Builder, val notificationIntent: Intent)

data class RichPushTemplateState(
    val isCollapsedStateRendered: Boolean = false,
    val isExpandedStateRendered: Boolean = false,
    val isBackupRendered: Boolean = false,
    val supportsPersistence: Boolean = false
)

class TemplateTrackingMeta(val templateName: String, val cardId: Int, val widgetId: Int)
