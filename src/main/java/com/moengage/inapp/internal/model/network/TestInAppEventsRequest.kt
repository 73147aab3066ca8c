/*
 * Wraps a base request with a JSON payload, query parameters, a meta object and a request id, all
 * non-null.
 */
package com.moengage.inapp.internal.model.network

import com.moengage.core.internal.model.network.BaseRequest
import org.json.JSONObject

internal class TestInAppEventsRequest(
    baseRequest: BaseRequest,
    val payload: JSONObject,
    val queryParams: JSONObject,
    val meta: JSONObject,
    val requestId:String,
): BaseRequest(baseRequest)
