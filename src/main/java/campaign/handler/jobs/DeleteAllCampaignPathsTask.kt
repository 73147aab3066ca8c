/*
 * Clears the handler's module from scheduling, storage and cache: it reads the module's job ids
 * from the local repository, cancels each scheduled job, deletes the module's campaigns, then
 * drops the module's cache. The job ids are read before deleteCampaignsForModule runs, and each
 * step runs only if the one before it did not throw.
 */
package campaign.handler.jobs

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider

internal class DeleteAllCampaignPathsTask(private val handler: CampaignHandler) : Runnable {

    override fun run() {
        try {
            handler.sdkInstance.logger.log { "CampaignHandler deleteAllCampaignPaths() : started" }
            val triggerEvaluatorRepository = TriggerEvaluatorInstanceProvider
                .getTriggerEvaluatorRepository(handler.context, handler.sdkInstance)
            val jobIds =
                triggerEvaluatorRepository.localRepository.getJobIds(handler.module)
            for (jobId in jobIds) {
                CoreUtils.cancelScheduledJob(handler.context, handler.sdkInstance, jobId.toInt())
            }
            triggerEvaluatorRepository.localRepository.deleteCampaignsForModule(handler.module)
            handler.cacheManager.deleteCache(handler.module)
            handler.sdkInstance.logger.log { "CampaignHandler deleteAllCampaignPaths() : completed" }
        } catch (e: Throwable) {
            // A Throwable at any step is logged at ERROR and the later steps are skipped, so the
            // cancellations or deletion may be only partly done.
            handler.sdkInstance.logger.log(LogLevel.ERROR, e) { "CampaignHandler deleteAllCampaignPaths() : " }
        }
    }
}
