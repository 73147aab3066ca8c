/*
 * Carries a campaign id, test flag, numeric delay and version string.
 */
package com.moengage.inapp.internal.model.testinapp

data class TestInAppCampaignData(
    val campaignId: String,
    val isTestCampaign: Boolean,
    val timeDelay: Long,
    val testInAppVersion: String
)
