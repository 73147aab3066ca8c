/*
 * Collects the settings for one request through mutable properties and chained header and
 * interceptor calls, then build checks them and packs them into a Request. Defaults give JSON
 * content, a timeout of 10, logging on and encryption off. The authentication flag is taken from
 * the global state when the builder is created.
 */
package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.NetworkDataEncryptionKey
import com.moengage.core.internal.rest.exceptions.InvalidRequestException
import com.moengage.core.internal.rest.interceptor.Interceptor
import org.json.JSONObject
import java.security.InvalidKeyException

/**
 * Request builder for MoEngage SDK.
 *
 * @param uri URI for the request.
 * @param requestType Type of the request.
 *
 */
internal class RequestBuilder(
    private val uri: Uri,
    private val requestType: RequestType,
) {

    var requestBody: JSONObject? = null
    var shouldCloseConnectionAfterRequest: Boolean = false
    /**
     * LinkedHashMap keeps headers in the order they were added, and setting the same key again
     * replaces its value.
     */
    private var headers: MutableMap<String, String> = LinkedHashMap()

    var contentType: String = "application/json"
    var timeOut: Int = 10
    var shouldLogRequest = true
    private var interceptors: MutableList<Interceptor> = ArrayList()
    /**
     * Read only once, at construction, so a later change to the global flag does not affect a
     * builder that already exists.
     */
    var shouldAuthenticateRequest: Boolean = GlobalState.isAuthenticationEnabled

    /**
     * Encryption is off by default, so the empty key and version here pass the check in build.
     */
    var networkDataEncryptionKey: NetworkDataEncryptionKey =
        NetworkDataEncryptionKey(isEncryptionEnabled = false, decodedEncryptionKey = "", keyVersion = "")

    fun header(headerKey: String, headerValue: String): RequestBuilder {
        this.headers[headerKey] = headerValue
        return this
    }

    /**
     * Please note that interceptors are executed in the same order in which they are added.
     *
     * @param interceptor [Interceptor]
     */
    fun addInterceptor(interceptor: Interceptor): RequestBuilder {
        // The list keeps insertion order, and the same interceptor added twice stays in it twice.
        this.interceptors.add(interceptor)
        return this
    }

    @Throws(InvalidKeyException::class)
    fun build(): Request {
        // Only GET rejects a body; POST, PUT and DELETE may carry a null or non-null body.
        if (requestType == RequestType.GET && requestBody != null) {
            throw InvalidRequestException("GET request cannot have a body.")
        }

        // With encryption enabled, an empty key or an empty version fails; with it disabled,
        // neither one is checked.
        if (networkDataEncryptionKey.isEncryptionEnabled &&
            (networkDataEncryptionKey.decodedEncryptionKey.isEmpty() || networkDataEncryptionKey.keyVersion.isEmpty())
        ) {
            throw InvalidKeyException("Encryption key & version cannot be null.")
        }

        return Request(
            requestType = requestType,
            headers = headers,
            requestBody = requestBody,
            contentType = contentType,
            uri = uri,
            timeOut = timeOut,
            shouldLogRequest = shouldLogRequest,
            interceptors = interceptors,
            networkDataEncryptionKey = networkDataEncryptionKey,
            shouldCloseConnectionAfterRequest = shouldCloseConnectionAfterRequest,
            shouldAuthenticateRequest = shouldAuthenticateRequest,
        )
    }
}
