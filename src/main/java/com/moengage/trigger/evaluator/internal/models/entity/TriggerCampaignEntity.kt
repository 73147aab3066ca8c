package com.moengage.trigger.evaluator.internal.models.entity

import com.moengage.core.internal.model.Event
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import org.json.JSONObject

/**
 * A data entity whose individual instance represents a stored trigger campaign. The campaignPath
 * attribute in this entity holds the JSON describing the path of the campaign.
 *
 * @property campaignId campaignId of the triggered campaign
 * @property campaignModule [CampaignModule] the campaign belongs to.
 * @property campaignPath [JSONObject] describing the path of the campaign.
 * @property primaryEventTime primary event performed time
 * @property campaignExpiryTime expiry time of the campaign
 * @property allowedDurationForSecondaryCondition specifies the time remaining to satisfy the
 * secondary condition of the campaign.
 * @property jobId id of the job scheduled for the campaign
 * @property lastPerformedPrimaryEvent last primary event performed for the campaign, if any
 */
data class TriggerCampaignEntity(
    val campaignId: String,
    val campaignModule: CampaignModule,
    val campaignPath: JSONObject,
    val primaryEventTime: Long,
    val campaignExpiryTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    val jobId: Int,
    var lastPerformedPrimaryEvent: Event?,
)
