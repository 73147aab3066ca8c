/*
 * Rebuilds the module's evaluation state when the SDK initialises. It loads active campaign paths
 * from the repository, resets any whose secondary path time has expired, and adds every one to the
 * cache. It then marks evaluation paths available and reports the expired ids with
 * SECONDARY_PATH_TIME_EXPIRED. handler.evaluatePendingEventsAndCampaigns runs last, after the
 * cache is filled and the flag is set. Any Throwable is caught and logged.
 */
package campaign.handler.jobs

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo

internal class SdkInitialisedEvaluationTask(private val handler: CampaignHandler) : Runnable {

    override fun run() {
        try {
            handler.sdkInstance.logger.log { "CampaignHandler onSdkInitialised() : started" }
            val activeCampaigns = TriggerEvaluatorInstanceProvider
                .getTriggerEvaluatorRepository(handler.context, handler.sdkInstance)
                .getActiveCampaignsPathInfo(handler.module)
            // One Evaluator is created and reused for every campaign in the loop.
            val campaignEvaluator = Evaluator(handler.sdkInstance)
            // A set, so a campaign id is reported once in the failure notification even if it
            // appears more than once.
            val campaignsToExpire = mutableSetOf<String>()
            for (campaign: CampaignPathInfo in activeCampaigns) {
                handler.sdkInstance.logger.log { "CampaignHandler onSdkInitialised() : $campaign" }
                if (campaignEvaluator.hasCampaignSecondaryPathExpired(campaign)) {
                    handler.sdkInstance.logger.log { "CampaignHandler onSdkInitialised() : secondary path time expired" }
                    campaignsToExpire.add(campaign.campaignId)
                    handler.resetCampaignPath(campaign)
                }
                // Each active campaign is passed to addCacheForCampaignPath, including one just handed to
                // resetCampaignPath.
                handler.cacheManager.addCacheForCampaignPath(campaign)
            }
            // The flag is set to true even when no active campaigns were found, and only after
            // every campaign has been cached.
            handler.cacheManager.updateEvaluationPathAvailableStatus(handler.module, true)
            // When nothing expired, no failure notification is sent.
            if (campaignsToExpire.isNotEmpty()) {
                handler.cacheManager.notifyCampaignEvaluationFailed(
                    handler.module,
                    CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    campaignsToExpire
                )
            }
            handler.evaluatePendingEventsAndCampaigns()
            handler.sdkInstance.logger.log { "CampaignHandler onSdkInitialised() : completed" }
        } catch (e: Throwable) {
            // A Throwable before the flag update leaves the flag unchanged and skips
            // evaluatePendingEventsAndCampaigns.
            handler.sdkInstance.logger.log(LogLevel.ERROR, e) { "CampaignHandler onSdkInitialised() : " }
        }
    }

}
