/*
 * Builds, only when invoked, a log message giving the chosen campaign's id, prefixed with the
 * evaluator's tag.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.InAppCampaign

internal class EligibleCampaignFoundLog(
    private val evaluator: Evaluator,
    private val campaign: InAppCampaign,
) : () -> String {
    override fun invoke(): String {
        return "${evaluator.tag} getEligibleCampaignFromList() : Suitable campaign found: ${campaign.campaignMeta.campaignId}"
    }
}
