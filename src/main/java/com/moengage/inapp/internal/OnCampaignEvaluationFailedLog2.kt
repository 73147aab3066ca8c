/*
 * Supplies the lazy onCampaignEvaluationFailed() log message prefix, built from the handler tag.
 */
package com.moengage.inapp.internal

internal class OnCampaignEvaluationFailedLog2(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} onCampaignEvaluationFailed() : "
    }
}
