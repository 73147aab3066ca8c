/*
 * Carries the inputs for fetching one campaign on top of the fields passed to the BaseRequest
 * constructor. These are the campaign id, an optional trigger event, tags, trigger meta and
 * campaign context, a device type and an in-app type.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.TriggerRequestMeta
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.model.CampaignContext

internal class CampaignRequest(
    baseRequest:BaseRequest,
    val campaignId: String,
    val triggerEvent: String?,
    val tags: Set<String>?,
    val triggerMeta: TriggerRequestMeta?,
    val campaignContext: CampaignContext?,
    val deviceType: DeviceType,
    val type: InAppType
) : BaseRequest(baseRequest)
