/*
 * Holds a list of campaigns with last-updated and expiry times as longs.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.inapp.internal.model.CampaignEntity

class MetaResponse(
    val campaigns: List<CampaignEntity>,
    val lastUpdatedTime: Long,
    val expiryTime: Long
)
