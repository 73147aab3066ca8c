/*
 * Lazily builds a log message naming the campaign ids in this SDK instance's scheduled delay
 * campaigns map, which are excluded from selection.
 */
package com.moengage.inapp.internal

internal class EligibleCampaignExcludedIdsLog(
    private val evaluator: Evaluator,
) : () -> String {
    override fun invoke(): String {
        val scheduledDelayCampaigns =
            InAppInstanceProvider.instanceFor(evaluator.sdkInstance).scheduledDelayCampaigns
        return "${evaluator.tag} getEligibleCampaignFromList(): Exclude already scheduled delay in-app campaigns with campaignIds=${scheduledDelayCampaigns.keys}"
    }
}
