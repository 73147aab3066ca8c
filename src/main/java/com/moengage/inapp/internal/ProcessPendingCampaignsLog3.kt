/*
 * Supplies a second lazy processPendingCampaignsIfAny() log prefix, built from the handler tag.
 */
package com.moengage.inapp.internal

internal class ProcessPendingCampaignsLog3(val handler: TriggeredInAppHandler) : Function0<String> {
    override fun invoke(): String {
        return "${handler.tag} processPendingCampaignsIfAny() : "
    }
}
