/*
 * Supplies the lazy processPendingCampaignsIfAny() log message announcing that all pending
 * campaigns will be processed.
 */
package com.moengage.inapp.internal

internal class ProcessPendingCampaignsLog2(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} processPendingCampaignsIfAny() : will process all pending campaign"
    }
}
