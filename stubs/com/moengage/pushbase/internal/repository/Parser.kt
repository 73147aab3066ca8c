// Stand-in for the MoEngage SDK's push Parser: reads a push's data bundle into a NotificationPayload.
package com.moengage.pushbase.internal.repository

import android.os.Bundle
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.model.ActionButton
import com.moengage.pushbase.model.AddOnFeatures
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.pushbase.model.NotificationText
import org.json.JSONArray
import org.json.JSONObject

internal class Parser(private val sdkInstance: SdkInstance) {

    fun parse(payload: Bundle): NotificationPayload {
        val features = payload.getString("moe_feature")?.let { JSONObject(it) } ?: JSONObject()
        val controls = AddOnFeatures(
            msgTag = features.optString("msgTag", "general"),
            shouldIgnoreInbox = features.optBoolean("ignoreInbox", false),
            isPersistent = features.optBoolean("isPersistent", false),
            isDeliveryOnlyCampaign = features.optBoolean("pushToInbox", false),
            isRichPush = features.optBoolean("richPush", false),
            shouldDismissOnClick = features.optBoolean("dismissOnClick", true),
            autoDismissTimeInSeconds = features.optLong("autoDismiss", -1L),
            showShouldMultiple = features.optBoolean(
                "showMultipleNotification",
                sdkInstance.initConfig.pushConfig.meta.isMultipleNotificationInDrawerEnabled
            ),
            largeIconUrl = features.optString("largeIcon", ""),
            isPriorityHigh = features.optBoolean("highPriority", false)
        )
        val actions = mutableListOf<ActionButton>()
        val actionArray = payload.getString("gcm_actions")?.let { JSONArray(it) } ?: JSONArray()
        for (i in 0 until actionArray.length()) {
            val button = actionArray.getJSONObject(i)
            actions.add(
                ActionButton(
                    button.optString("action_title"),
                    button.optString("action_id"),
                    button.optJSONObject("action")
                )
            )
        }
        return NotificationPayload(
            payloadType = payload.getString("gcm_notificationType"),
            campaignId = payload.getString("gcm_campaign_id", ""),
            text = NotificationText(
                payload.getString("gcm_title", ""),
                payload.getString("gcm_alert", ""),
                payload.getString("gcm_subtext", "")
            ),
            imageUrl = payload.getString("gcm_image_url"),
            channelId = payload.getString("gcm_channel_id", "moe_default_channel"),
            actionButtons = actions,
            controls = controls,
            pushData = payload
        )
    }
}
