// Stand-in for the MoEngage SDK's public in-app models.
package com.moengage.inapp.model

import org.json.JSONObject

class CampaignContext(val campaignId: String, val campaignContext: JSONObject, val flatMap: Map<String, Any>)

/** What the app is told about a shown campaign. */
class CampaignData(val campaignId: String, val campaignName: String, val campaignContext: CampaignContext?)
