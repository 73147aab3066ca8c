// Stand-in for the MoEngage SDK's rich-notification hook: no rich-template module is bundled,
// so no handler is set and pushes are shown as plain or image notifications.
package com.moengage.pushbase.internal.richnotification

import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.model.NotificationMetaData
import com.moengage.pushbase.internal.model.RichPushTemplateState

interface RichNotificationHandler {
    fun buildTemplate(context: Context, metaData: NotificationMetaData, sdkInstance: SdkInstance): RichPushTemplateState
    fun clearData(context: Context, payload: Bundle, sdkInstance: SdkInstance)
}

internal object RichNotificationManager {
    var richNotificationHandler: RichNotificationHandler? = null

    fun deleteTemplateFromStorage(context: Context, payload: Bundle, sdkInstance: SdkInstance) {
        richNotificationHandler?.clearData(context, payload, sdkInstance)
    }
}
