/*
 * Builds, only when invoked, a log message naming a rejected campaign's id and, as the reason, the
 * enum name of its evaluation status code.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.InAppCampaign

internal class EligibleCampaignRejectedLog(
    private val evaluator: Evaluator,
    private val campaign: InAppCampaign,
    private val statusCode: EvaluationStatusCode,
) : () -> String {
    override fun invoke(): String {
        return "${evaluator.tag} getEligibleCampaignFromList() : Cannot show campaign: ${campaign.campaignMeta.campaignId} reason: ${statusCode.name}"
    }
}
