/*
 * Applies a fresh list of TriggerCampaignData to the handler's module. A campaign with no cached
 * path gets one built from its trigger JSON, which is then cached and saved to the repository. A
 * campaign already cached only has its expiry time updated when the new value differs. Every
 * incoming id is collected, and a RemoveNonActiveCampaignTask job submitted afterwards deletes
 * cached paths not in that list. The task then marks evaluation paths available and calls
 * handler.evaluatePendingEventsAndCampaigns. Any Throwable stops the loop and all later steps, and
 * is logged.
 */
package campaign.handler.jobs

import com.moengage.core.LogLevel
import com.moengage.trigger.evaluator.internal.waitPeriodToMillis
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.TriggerCampaignData
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider

internal class UpdateCampaignsForEvaluationTask(
    private val handler: CampaignHandler,
    private val campaignsData: List<TriggerCampaignData>
) : Runnable {

    override fun run() {
        try {
            val repository = TriggerEvaluatorInstanceProvider
                .getTriggerEvaluatorRepository(handler.context, handler.sdkInstance)
            // Every incoming id is added, whether new or existing, so unchanged campaigns survive
            // the later removal. An empty campaignsData gives an empty list, which makes
            // RemoveNonActiveCampaignTask delete every cached path.
            val latestCampaignIds = mutableListOf<String>()
            for (campaignData in campaignsData) {
                val campaignId = campaignData.campaignId
                val triggerJson = campaignData.campaignPath
                val expiryTime = campaignData.expiryTime
                handler.sdkInstance.logger.log {
                        "CampaignHandler updateCampaignsForEvaluation() : $campaignId, " +
                                "$triggerJson, $expiryTime"
                    }
                latestCampaignIds.add(campaignId)
                // Only the cache decides whether a campaign is new; the repository is not checked.
                val campaignPathInfo = handler.cacheManager.getCampaignPath(handler.module, campaignId)
                if (campaignPathInfo == null) {
                    handler.sdkInstance.logger.log { "CampaignHandler updateCampaignsForEvaluation() : creating campaign path" }
                    val pathManager = CampaignPathManager(handler.sdkInstance)
                    val eventNodes = pathManager.buildCampaignPath(triggerJson)
                    handler.sdkInstance.logger.log { "CampaignHandler updateCampaignsForEvaluation() : $eventNodes" }
                    // Without a trigger_wait_time object the primary wait period is -1L; with one,
                    // its wait_period long is converted by waitPeriodToMillis.
                    val primaryWaitPeriodInMillis = if (triggerJson.has("trigger_wait_time")) {
                        waitPeriodToMillis(triggerJson.getJSONObject("trigger_wait_time").getLong("wait_period"))
                    } else {
                        -1L
                    }
                    // A new path starts with -1L, -1 and null in its remaining fields.
                    val campaignPathInfo = CampaignPathInfo(
                        handler.module,
                        campaignId,
                        expiryTime,
                        eventNodes,
                        -1L,
                        primaryWaitPeriodInMillis,
                        -1,
                        null
                    )
                    // The path is cached before it is saved, so if saveCampaignForModule throws,
                    // the cache still holds it while the rest of the task is skipped.
                    handler.cacheManager.addCacheForCampaignPath(campaignPathInfo)
                    repository.saveCampaignForModule(campaignPathInfo)
                    handler.sdkInstance.logger.log { "CampaignHandler updateCampaignsForEvaluation() : campaign path created" }
                } else {
                    // An existing path is never rebuilt here. Even when the trigger JSON differs,
                    // only the expiry can change, and only when it is not equal to the cached
                    // value.
                    if (campaignPathInfo.campaignExpiryTime == expiryTime) {
                        handler.sdkInstance.logger.log { "CampaignHandler updateCampaignsForEvaluation() : $campaignId not updated" }
                    } else {
                        handler.sdkInstance.logger.log { "CampaignHandler updateCampaignsForEvaluation() : updating expiry of $campaignId" }
                        // The expiry is updated on the object in memory and through
                        // repository.localRepository, so both hold the same value.
                        campaignPathInfo.campaignExpiryTime = expiryTime
                        repository.localRepository.updateExpiryTimeForCampaign(campaignPathInfo.campaignId, expiryTime)
                    }
                }
            }
            handler.sdkInstance.logger.log { "CampaignHandler updateCampaignsForEvaluation() : completed" }
            // Delete stale campaigns
            handler.sdkInstance.logger.log { "CampaignHandler removeNonActiveCampaign() : $latestCampaignIds" }
            // The removal is handed to taskHandler as its own Job rather than run inline, with the
            // full list of ids collected above.
            handler.sdkInstance.taskHandler.submit(
                Job(
                    "TAG_TRG_EVL_DELETE_EXPIRED_CAMPAIGN_PATH",
                    false,
                    RemoveNonActiveCampaignTask(handler, latestCampaignIds)
                )
            )
            // The flag is set only after every campaign in the list has been processed, and before
            // pending events and campaigns are evaluated.
            handler.cacheManager.updateEvaluationPathAvailableStatus(handler.module, true)
            handler.evaluatePendingEventsAndCampaigns()
        } catch (e: Throwable) {
            // If any campaign throws, the remaining campaigns, the removal job, the flag update
            // and the pending evaluation are all skipped.
            handler.sdkInstance.logger.log(LogLevel.ERROR, e) { "CampaignHandler updateCampaignsForEvaluation() : " }
        }
    }
}
