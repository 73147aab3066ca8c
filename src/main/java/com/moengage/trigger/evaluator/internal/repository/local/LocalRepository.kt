package com.moengage.trigger.evaluator.internal.repository.local

import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.entity.TriggerCampaignEntity

/**
 * Defines the operations for handling the locally stored trigger campaigns.
 */
internal interface LocalRepository {

    /**
     * This function checks if the repository has the given campaign with the provided campaignId
     *
     * @param campaignId campaignId
     */
    fun hasCampaign(campaignId: String): Boolean

    /**
     * This function updates the stored time for the campaign
     *
     * @param campaignId
     * @param time [Long]
     */
    fun updateCampaignTime(campaignId: String, time: Long)

    /**
     * This function returns all the campaigns available for the provide module
     *
     * @param module
     */
    fun getCampaignsForModule(module: CampaignModule): List<TriggerCampaignEntity>

    /**
     * This function deletes the campaign for the provided jobId
     *
     * @param jobId [Int]
     */
    fun deleteCampaignByJobId(jobId: Int)

    /**
     * This function inserts the campaign record
     *
     * @param campaignEntity [TriggerCampaignEntity]
     */
    fun insertCampaign(campaignEntity: TriggerCampaignEntity)

    /**
     * This function returns the current number of campaigns in local data
     *
     */
    fun getCampaignCount(): Int

    /**
     * This method deletes all the campaign data for the provided module
     *
     * @param module [CampaignModule]
     */
    fun deleteCampaignsForModule(module: CampaignModule)

    /**
     * This function updates the stored campaign record
     *
     * @param campaignEntity [TriggerCampaignEntity]
     */
    fun updateCampaign(campaignEntity: TriggerCampaignEntity)

    /**
     * This function deletes the campaign for the provided campaignId
     *
     * @param campaignId campaign id
     */
    fun deleteCampaign(campaignId: String)

    /**
     * This function returns all the job ids for the provided module
     *
     * @param module [CampaignModule]
     */
    fun getJobIds(module: CampaignModule): List<Int>

    fun getLastScheduledJobId(): Int

    fun saveLastScheduledJobId(scheduledJobId: Int)

    fun updateExpiryTimeForCampaign(campaignId: String, expiryTime: Long)
}
