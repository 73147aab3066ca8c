// Stand-in for the MoEngage SDK's in-app campaign payloads (what the server sends for a campaign
// picked for display) and the screen facts a view is built for.
package com.moengage.inapp.internal.model

import com.moengage.core.internal.model.ViewDimension
import com.moengage.inapp.internal.model.enums.TemplateAlignment
import com.moengage.inapp.internal.model.style.InAppStyle
import com.moengage.inapp.model.CampaignContext

open class CampaignPayload(
    val campaignId: String,
    val campaignName: String,
    val templateType: String,
    val dismissInterval: Long,
    val campaignContext: CampaignContext?
)

/** An HTML campaign: the page shown in a web view; assetsPath: where its downloaded assets are. */
internal class HtmlCampaignPayload(
    campaignId: String,
    campaignName: String,
    templateType: String,
    dismissInterval: Long,
    campaignContext: CampaignContext?,
    val htmlContent: String,
    val assetsPath: String? = null
) : CampaignPayload(campaignId, campaignName, templateType, dismissInterval, campaignContext)

internal class ViewCreationMeta(val deviceDimension: ViewDimension, val statusBarHeight: Int) {
    val deviceDimensions: ViewDimension get() = deviceDimension
}

/**
 * A native campaign; for a self-handled one, customPayload is what the app receives, for the others
 * primaryContainer holds the views to build and templateAlignment places them on the screen.
 */
internal class NativeCampaignPayload(
    campaignId: String,
    campaignName: String,
    templateType: String,
    dismissInterval: Long,
    campaignContext: CampaignContext?,
    val customPayload: String?,
    val primaryContainer: InAppContainer? = null,
    val templateAlignment: TemplateAlignment = TemplateAlignment.CENTER
) : CampaignPayload(campaignId, campaignName, templateType, dismissInterval, campaignContext) {
    val style: InAppStyle? get() = primaryContainer?.style
}

/** The event that triggered a campaign, sent along when its payload is fetched. */
internal class TriggerRequestMeta(val eventName: String, val attributes: Map<String, Any>, val time: String)
