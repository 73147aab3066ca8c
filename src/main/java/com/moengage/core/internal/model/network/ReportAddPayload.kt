package com.moengage.core.internal.model.network

import org.json.JSONObject

/**
 * Immutable data model for Report Add Api Payload
 */
internal data class ReportAddPayload(
    val batchData: JSONObject,
    val queryParams: JSONObject
)
