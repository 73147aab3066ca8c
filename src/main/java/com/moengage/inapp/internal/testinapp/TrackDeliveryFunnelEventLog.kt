/*
 * Builds, on invoke, a log message for a delivery funnel event that names the campaign id and the
 * reason given to the constructor.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class TrackDeliveryFunnelEventLog(
    private val campaignId: String,
    private val reason: String
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackDeliveryFunnelError(): Track Delivery Funnel Event for CampaignId:$campaignId " +
                ",Reason: $reason"
    }
}
