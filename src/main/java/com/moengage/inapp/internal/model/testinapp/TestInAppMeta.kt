/*
 * Bundles campaign id, attributes, numeric session start time and version string.
 */
package com.moengage.inapp.internal.model.testinapp

import org.json.JSONObject

data class TestInAppMeta(
    val campaignId: String,
    val campaignAttributes: JSONObject,
    val sessionStartTime: Long,
    val testInAppVersion: String,
)
