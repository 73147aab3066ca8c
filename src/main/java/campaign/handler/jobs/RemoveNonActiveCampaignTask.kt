/*
 * Deletes each cached campaign path of the handler's module whose id is not in activeCampaignIds,
 * passing each one to handler.deleteCampaignPath. Errors are caught and logged at ERROR.
 */
package campaign.handler.jobs

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo

internal class RemoveNonActiveCampaignTask(
    private val handler: CampaignHandler,
    private val activeCampaignIds: List<String>
) : Runnable {

    override fun run() {
        try {
            val existingCampaignPaths = handler.cacheManager.getAllCampaignPaths(handler.module)
            // Entries whose id is absent from the list are kept. For example, cached ids a, b and
            // c with active list [a, c] leave only b's path to delete. An empty active list
            // deletes every cached path.
            val campaignsToDelete = existingCampaignPaths
                .filterKeys { campaignId -> activeCampaignIds.contains(campaignId).not() }.values
            handler.sdkInstance.logger.log { "CampaignHandler removeNonActiveCampaign() : $campaignsToDelete" }
            for (campaignPathInfo: CampaignPathInfo in campaignsToDelete) {
                handler.deleteCampaignPath(campaignPathInfo)
            }
        } catch (e: Throwable) {
            handler.sdkInstance.logger.log(LogLevel.ERROR, e) { "CampaignHandler removeNonActiveCampaign() : " }
        }
    }
}
