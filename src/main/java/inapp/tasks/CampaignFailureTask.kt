package inapp.tasks

import com.moengage.inapp.internal.InAppInstanceProvider
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason

/**
 * Records why triggered campaigns could not be shown. Only a secondary path that ran out of time
 * has an in-app status of its own; other reasons are logged.
 */
internal class CampaignFailureTask(
    private val reason: CampaignFailureReason,
    private val handler: TriggeredInAppHandler,
    private val campaignIds: Set<String>
) : Runnable {
    override fun run() {
        val sdkInstance = handler.sdkInstance
        sdkInstance.logger.log { "${handler.tag} onCampaignEvaluationFailed() : $reason, $campaignIds" }
        if (reason != CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED) return
        with(handler) {
            InAppInstanceProvider.getCampaignStatusHandler(sdkInstance).updateCampaignStatus(
                campaignIds.getTriggerCampaignsForCampaignIDs(),
                EvaluationStatusCode.TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED
            )
        }
    }
}
