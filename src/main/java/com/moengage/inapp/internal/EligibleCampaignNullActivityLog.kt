/*
 * Supplies a fixed log message, prefixed with the evaluator's tag, for a missing activity name.
 */
package com.moengage.inapp.internal

internal class EligibleCampaignNullActivityLog(
    private val evaluator: Evaluator,
) : () -> String {
    override fun invoke(): String {
        return "${evaluator.tag} getEligibleCampaignFromList() : Activity name is null cannot process campaigns"
    }
}
