// Stand-in for the MoEngage SDK's push payload model, filled by Parser from the push's data.
package com.moengage.pushbase.model

import android.os.Bundle
import org.json.JSONObject

enum class PushService { FCM, PUSH_KIT }

class Token(val pushToken: String, val service: PushService)

/** How a campaign is shown and kept (read from the payload's moe_feature object). */
class AddOnFeatures(
    val msgTag: String,
    val shouldIgnoreInbox: Boolean,
    val isPersistent: Boolean,
    val isDeliveryOnlyCampaign: Boolean,
    val isRichPush: Boolean,
    val shouldDismissOnClick: Boolean,
    val autoDismissTimeInSeconds: Long,
    val showShouldMultiple: Boolean,
    val largeIconUrl: String,
    val isPriorityHigh: Boolean
)

class ActionButton(val title: String, val actionId: String, val action: JSONObject?)

class NotificationText(val title: String, val message: String, val summary: String)

class NotificationPayload(
    val payloadType: String?,
    val campaignId: String,
    val text: NotificationText,
    val imageUrl: String?,
    var channelId: String,
    val actionButtons: List<ActionButton>,
    val controls: AddOnFeatures,
    val pushData: Bundle
) {
    override fun toString() = "NotificationPayload(campaignId='$campaignId', payloadType=$payloadType, channelId='$channelId')"
}
