package campaign.handler.jobs

import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

internal class NotExecutedCampaignTask(
    private val handler: CampaignHandler,
    private val campaignId: String,
    private val triggerPoint: EvaluationTriggerPoint
) : Runnable {

    /**
     * Any error is logged and swallowed, so the caller gets no failure signal.
     */
    override fun run() {
        try {
            Logger.d(
                handler.b.d, 0, null, null,
                { "CampaignHandler evaluateHasNotExecutedCampaign() : $campaignId" }, 7
            )
            // If handler.f.i returns false, nothing is evaluated; the campaign id and trigger
            // point go to handler.f.b instead.
            val pathsFound = handler.f.i(handler.c)
            if (pathsFound) {
                Logger.d(
                    handler.b.d, 0, null, null,
                    { "CampaignHandler evaluateHasNotExecutedCampaign() : evaluating campaign" }, 7
                )
                val campaignPathInfo =
                    handler.f.f(handler.c, campaignId)
                // A missing path info or a false result from handler.b stores nothing.
                if (campaignPathInfo != null &&
                    handler.b(campaignPathInfo, triggerPoint)
                ) {
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler evaluateHasNotExecutedCampaign() : campaign evaluated" }, 7
                    )
                    // Store the last primary event of the evaluated campaign
                    val event = campaignPathInfo.h
                    // A campaign without a last primary event is skipped; otherwise one entry
                    // keyed by campaignId is stored.
                    if (event != null) {
                        handler.f.k(
                            handler.c,
                            mapOf(campaignId to event)
                        )
                    }
                }
                Logger.d(
                    handler.b.d, 0, null, null,
                    { "CampaignHandler evaluateHasNotExecutedCampaign() : completed" }, 7
                )
            } else if (!pathsFound) {
                Logger.d(
                    handler.b.d, 0, null, null,
                    { "CampaignHandler evaluateHasNotExecutedCampaign() : paths not available" }, 7
                )
                handler.f.b(handler.c, campaignId, triggerPoint)
            }
        } catch (e: Throwable) {
            Logger.d(handler.b.d, 1, e, null, { "CampaignHandler evaluateHasNotExecutedCampaign() : " }, 4)
        }
    }
}
