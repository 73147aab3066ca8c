// Stand-in for the MoEngage SDK's record of a campaign on screen.
package com.moengage.inapp.internal.model.configmeta

import com.moengage.inapp.model.CampaignContext

open class InAppConfigMeta(
    val instanceId: String,
    val campaignId: String,
    val campaignName: String,
    val campaignContext: CampaignContext?
)
