package com.moengage.core.internal.model

/**
 *
 * @param lastShownTime : Last shown time of a campaign
 * @param expiryTime : Expiry time of a campaign
 * @param displayTime : Display time of a campaign
 * @param clickTime : Click time of a campaign
 * @param status : Status of a campaign
 */
/** @suppress */
internal class InAppV2Meta(
    val campaignId: String,
    val lastShownTime: Long,
    val expiryTime: Long,
    val displayTime: Long,
    val clickTime: Long,
    val status: Int
)
