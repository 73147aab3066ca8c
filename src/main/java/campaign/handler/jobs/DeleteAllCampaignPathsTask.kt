package campaign.handler.jobs

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider

internal class DeleteAllCampaignPathsTask(private val handler: CampaignHandler) : Runnable {

    override fun run() {
        try {
            Logger.d(handler.b.d, 0, null, null, { "CampaignHandler deleteAllCampaignPaths() : started" }, 7)
            val triggerEvaluatorRepository = TriggerEvaluatorInstanceProvider
                .c(handler.a, handler.b)
            val jobIds =
                triggerEvaluatorRepository.b.j(handler.c)
            // Each id is converted with toInt() before the call. A throw here stops the loop and
            // skips both deletions below.
            for (jobId in jobIds) {
                CoreUtils.e(handler.a, handler.b, jobId.toInt())
            }
            triggerEvaluatorRepository.b.g(handler.c)
            handler.f.d(handler.c)
            Logger.d(handler.b.d, 0, null, null, { "CampaignHandler deleteAllCampaignPaths() : completed" }, 7)
        } catch (e: Throwable) {
            Logger.d(handler.b.d, 1, e, null, { "CampaignHandler deleteAllCampaignPaths() : " }, 4)
        }
    }
}
