// Stand-in for the MoEngage SDK's REST helpers: the address of the SDK's server, which can't be
// had here, is a setting (system property moengage.server.url; unset means offline), and every
// API call starts from one request builder with the SDK's interceptor chain.
package com.moengage.core.internal.rest

import android.net.Uri
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.rest.interceptor.AuthorizationInterceptor
import com.moengage.core.internal.rest.interceptor.CallServerInterceptor
import com.moengage.core.internal.rest.interceptor.EncryptionInterceptor
import java.io.IOException

/** The server's address; throws when none is set, which RestClient-side callers treat as a failed request. */
internal fun getBaseUriBuilder(): Uri.Builder {
    val base = System.getProperty("moengage.server.url")?.trimEnd('/')
        ?: throw IOException("moengage.server.url is not set: the SDK's server is offline")
    return Uri.parse(base).buildUpon()
}

/** A request to [path] (segments joined with '/') carrying the base request's identity and keys. */
internal fun getRequestBuilder(
    path: String,
    requestType: RequestType,
    request: BaseRequest,
    authorizationHandler: AuthorizationHandler,
    authenticate: Boolean = true
): RequestBuilder {
    val uri = getBaseUriBuilder().apply { path.split('/').filter { it.isNotEmpty() }.forEach { appendEncodedPath(it) } }.build()
    val builder = RequestBuilder(uri, requestType)
        .header("MOE-APPKEY", request.appId)
        .header("MOE-REQUEST-ID", request.requestId.toString())
    builder.networkDataEncryptionKey = request.encryptionKey
    // The instance's own setting: JWT authorization is configured per instance.
    builder.shouldAuthenticateRequest = authenticate &&
        authorizationHandler.sdkInstance.initConfig.deviceAuthConfig.authenticationConfig.isAuthenticationEnabled
    return builder
        .addInterceptor(AuthorizationInterceptor(authorizationHandler))
        .addInterceptor(EncryptionInterceptor())
        .addInterceptor(CallServerInterceptor())
}
