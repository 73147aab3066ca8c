package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.model.NetworkDataEncryptionKey
import com.moengage.core.internal.rest.interceptor.Interceptor
import org.json.JSONObject

/**
 * A data class representing a request in the SDK.
 * It contains information about the request type, headers, request body, content type, URI, timeout,
 * whether to log the request, the list of interceptors, network data encryption key, whether the connection
 * should be closed after the request is executed, and whether the request should be authenticated.
 */
internal data class Request(
    val requestType: RequestType,
    val headers: Map<String, String>,
    val requestBody: JSONObject?,
    val contentType: String,
    val uri: Uri,
    val timeOut: Int,
    val shouldLogRequest: Boolean,
    val interceptors: List<Interceptor>,
    val networkDataEncryptionKey: NetworkDataEncryptionKey,
    val shouldCloseConnectionAfterRequest: Boolean,
    internal val shouldAuthenticateRequest: Boolean,
)
