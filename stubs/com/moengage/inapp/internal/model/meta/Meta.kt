// Stand-in for the MoEngage SDK's in-app campaign meta model (what PayloadMapper reads from the
// campaign list the server sends).
package com.moengage.inapp.internal.model.meta

import com.moengage.inapp.internal.model.enums.CampaignSubType
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.enums.ScreenOrientation
import com.moengage.inapp.model.CampaignContext
import com.moengage.inapp.model.enums.InAppPosition
import org.json.JSONObject

class Trigger(val triggerJson: JSONObject)

class Rules(val screenName: String?, val contexts: Set<String>)

class DisplayControl(val rules: Rules, val delay: Long) {
    companion object
}

/** count: most times shown (0 = no limit); delay: seconds between two showings. */
class FrequencyCapping(val ignoreGlobalDelay: Boolean, val count: Long, val delay: Long)

class DeliveryControl(val priority: Long, val frequencyCapping: FrequencyCapping) {
    companion object
}

/** lastShownTime in seconds. */
data class CampaignState(val displayCount: Long, val lastShownTime: Long, val isClicked: Boolean)

/** Times (expiry, lastUpdateTime) in seconds. */
internal class CampaignMeta(
    val campaignId: String,
    val campaignName: String,
    val expiry: Long,
    val lastUpdateTime: Long,
    val templateType: String,
    val displayControl: DisplayControl,
    val deliveryControl: DeliveryControl,
    val trigger: Trigger?,
    val campaignContext: CampaignContext?,
    val inAppType: InAppType?,
    val supportedOrientations: Set<ScreenOrientation>,
    val campaignSubType: CampaignSubType,
    val position: InAppPosition?,
    val isTestInApp: Boolean
) {
    override fun toString() = "CampaignMeta(campaignId='$campaignId', templateType='$templateType', expiry=$expiry)"
}

internal class InAppCampaign(
    val campaignType: String,
    val status: String,
    val deletionTime: Long,
    val meta: CampaignMeta,
    val campaignState: CampaignState
) {
    val campaignMeta: CampaignMeta get() = meta

    override fun toString() = "InAppCampaign(campaignType='$campaignType', status='$status', meta=$meta, state=$campaignState)"
}
