package campaign.handler.jobs

import com.moengage.core.internal.logger.Logger
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.Evaluator
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo

/**
 * Every failure is caught and only logged, so an exception partway stops the remaining campaigns
 * and skips the steps after the loop.
 */
internal class SdkInitialisedEvaluationTask(private val handler: CampaignHandler) : Runnable {

    override fun run() {
        try {
            Logger.d(handler.b.d, 0, null, null, { "CampaignHandler onSdkInitialised() : started" }, 7)
            val activeCampaigns = TriggerEvaluatorInstanceProvider
                .c(handler.a, handler.b)
                .k(handler.c)
            val campaignEvaluator = Evaluator(handler.b)
            // The ids are gathered into a set and reported in one call after the loop, not once
            // per campaign.
            val campaignsToExpire = mutableSetOf<String>()
            for (campaign: CampaignPathInfo in activeCampaigns) {
                Logger.d(handler.b.d, 0, null, null, { "CampaignHandler onSdkInitialised() : $campaign" }, 7)
                if (campaignEvaluator.b(campaign)) {
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler onSdkInitialised() : secondary path time expired" }, 7
                    )
                    campaignsToExpire.add(campaign.b)
                    handler.h(campaign)
                }
                // Each active campaign is passed to handler.f.a, including one just handed to
                // handler.h.
                handler.f.a(campaign)
            }
            // This runs only after the loop has finished without throwing.
            handler.f.m(handler.c, true)
            // The call is skipped when no campaign expired.
            if (campaignsToExpire.isNotEmpty()) {
                handler.f.j(
                    handler.c,
                    CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    campaignsToExpire
                )
            }
            handler.d()
            Logger.d(handler.b.d, 0, null, null, { "CampaignHandler onSdkInitialised() : completed" }, 7)
        } catch (e: Throwable) {
            Logger.d(handler.b.d, 1, e, null, { "CampaignHandler onSdkInitialised() : " }, 4)
        }
    }

}
