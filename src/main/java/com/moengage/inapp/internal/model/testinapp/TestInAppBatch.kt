/*
 * Groups one campaign's attributes with its ordered list of recorded events.
 */
package com.moengage.inapp.internal.model.testinapp

import org.json.JSONObject

data class TestInAppBatch(
    val campaignId: String,
    val campaignAttributes: JSONObject,
    val events: List<TestInAppEvent>,
)
