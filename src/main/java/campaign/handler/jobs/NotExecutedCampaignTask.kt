/*
 * Evaluates one campaign id for the handler's module at the given trigger point, or records it as
 * pending when evaluation paths are not available. With paths available, it reads the cached
 * CampaignPathInfo and passes it to handler.evaluateCampaignAndResetPathIfRequired. On success it
 * reports the campaign's last performed primary event through notifyCampaignEvaluationSuccess.
 * Errors are caught and logged at ERROR.
 */
package campaign.handler.jobs

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

internal class NotExecutedCampaignTask(
    private val handler: CampaignHandler,
    private val campaignId: String,
    private val triggerPoint: EvaluationTriggerPoint
) : Runnable {

    override fun run() {
        try {
            handler.sdkInstance.logger.log { "CampaignHandler evaluateHasNotExecutedCampaign() : $campaignId" }
            // If isEvaluationPathAvailable returns false, nothing is evaluated; the campaign id and trigger
            // point go to addCampaignToPendingCampaigns instead.
            val pathsFound = handler.cacheManager.isEvaluationPathAvailable(handler.module)
            if (pathsFound) {
                handler.sdkInstance.logger.log { "CampaignHandler evaluateHasNotExecutedCampaign() : evaluating campaign" }
                // The path is looked up in the cache by module and campaignId; the repository is
                // not consulted here.
                val campaignPathInfo =
                    handler.cacheManager.getCampaignPath(handler.module, campaignId)
                // A missing path info or a false result from evaluateCampaignAndResetPathIfRequired stores nothing.
                if (campaignPathInfo != null &&
                    handler.evaluateCampaignAndResetPathIfRequired(campaignPathInfo, triggerPoint)
                ) {
                    handler.sdkInstance.logger.log { "CampaignHandler evaluateHasNotExecutedCampaign() : campaign evaluated" }
                    // Store the last primary event of the evaluated campaign
                    val event = campaignPathInfo.lastPerformedPrimaryEvent
                    // A successful evaluation with no lastPerformedPrimaryEvent sends no success
                    // notification, because the reported map needs a non-null Event for the
                    // campaign.
                    if (event != null) {
                        // The map holds exactly one entry, from this campaignId to its event.
                        handler.cacheManager.notifyCampaignEvaluationSuccess(
                            handler.module,
                            mapOf(campaignId to event)
                        )
                    }
                }
                handler.sdkInstance.logger.log { "CampaignHandler evaluateHasNotExecutedCampaign() : completed" }
            } else if (!pathsFound) {
                handler.sdkInstance.logger.log { "CampaignHandler evaluateHasNotExecutedCampaign() : paths not available" }
                handler.cacheManager.addCampaignToPendingCampaigns(handler.module, campaignId, triggerPoint)
            }
        } catch (e: Throwable) {
            // Catching Throwable means a failure from the cache or from evaluation ends the task
            // with a log entry instead of propagating to the thread running it.
            handler.sdkInstance.logger.log(LogLevel.ERROR, e) { "CampaignHandler evaluateHasNotExecutedCampaign() : " }
        }
    }
}
