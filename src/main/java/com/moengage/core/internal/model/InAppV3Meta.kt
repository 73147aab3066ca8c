package com.moengage.core.internal.model

import org.json.JSONObject

/**
 * Model class to hold InAppMeta V3 fields
 *
 * @param campaignMeta - Campaign meta details
 * @param campaignState - Campaign state details
 *
 */
/** @suppress */
internal class InAppV3Meta(
    val campaignMeta: JSONObject,
    val campaignState: JSONObject
)
