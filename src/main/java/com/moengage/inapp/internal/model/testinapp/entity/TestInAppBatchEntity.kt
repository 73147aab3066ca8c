/*
 * Immutable id and batch id, paired with a replaceable JSON payload for a test in-app batch.
 */
package com.moengage.inapp.internal.model.testinapp.entity

import org.json.JSONObject

internal data class TestInAppBatchEntity(
    val id: Long,
    var payload: JSONObject,
    val batchId: String,
)
