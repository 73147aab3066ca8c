// Stand-in for the MoEngage SDK's in-app storage entity and display state.
package com.moengage.inapp.internal.model

import com.moengage.inapp.internal.model.meta.CampaignState

internal class CampaignEntity(
    val id: Long,
    val campaignType: String,
    val campaignId: String,
    val campaignState: CampaignState,
    val status: String,
    val templateType: String,
    val priority: Long,
    val lastUpdatedTime: Long,
    val deletionTime: Long,
    val lastReceivedTime: Long,
    val payload: String
)

/** Times in seconds. */
internal class InAppGlobalState(val globalDelay: Long, val lastShownTime: Long, val currentTime: Long)
