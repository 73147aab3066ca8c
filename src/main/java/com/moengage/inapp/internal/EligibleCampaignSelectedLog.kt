/*
 * Reads the campaign through a mutable reference only when invoked, so the message shows whatever
 * the reference holds then, possibly null.
 */
package com.moengage.inapp.internal

import com.moengage.inapp.internal.model.meta.InAppCampaign
import kotlin.jvm.internal.Ref

internal class EligibleCampaignSelectedLog(
    private val evaluator: Evaluator,
    private val campaignRef: Ref.ObjectRef<InAppCampaign?>,
) : () -> String {
    override fun invoke(): String {
        return "${evaluator.tag} getEligibleCampaignFromList() : Eligible campaign: ${campaignRef.element}"
    }
}
