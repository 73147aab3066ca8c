/*
 * Supplies the lazy log message saying onCampaignEvaluationFailed() needs no stats logging for
 * this case.
 */
package com.moengage.inapp.internal

internal class OnCampaignEvaluationFailedLog1(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} onCampaignEvaluationFailed() : stats logging not required"
    }
}
