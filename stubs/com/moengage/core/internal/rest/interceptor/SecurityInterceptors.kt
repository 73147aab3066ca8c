// Stand-in for the MoEngage SDK's authorization and payload-encryption interceptors, run in the
// request chain before CallServerInterceptor.
package com.moengage.core.internal.rest.interceptor

import com.moengage.core.LogLevel
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.rest.InterceptorRequest
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.security.SecurityManager
import org.json.JSONObject

/**
 * Adds the device's authorization token to requests that must be authenticated; a request the
 * server refuses as unauthorised is sent once more with a fresh token.
 */
internal class AuthorizationInterceptor(private val authorizationHandler: AuthorizationHandler) : Interceptor {
    private val tag = "Core_AuthorizationInterceptor"

    override fun intercept(chain: InterceptorChainHandler): InterceptorResponse {
        val request = chain.interceptorRequest().request
        if (!request.shouldAuthenticateRequest) return chain.proceed(chain.interceptorRequest())
        val token = authorizationHandler.getToken() ?: authorizationHandler.authorizeDeviceIfRequired(null)
        if (token.isNullOrBlank()) {
            chain.sdkInstance.logger.log(LogLevel.WARN) { "$tag intercept() : no authorization token, request not sent" }
            return InterceptorResponse(ResponseFailure(401, "Authorization token missing"))
        }
        val response = chain.proceed(InterceptorRequest(request.copy(headers = request.headers + ("Authorization" to "Bearer $token"))))
        val failure = response.response as? ResponseFailure
        if (failure == null || failure.errorCode != 401) return response
        val newToken = authorizationHandler.authorizeDeviceIfRequired(token)
        if (newToken.isNullOrBlank() || newToken == token) return response
        chain.sdkInstance.logger.log { "$tag intercept() : retrying with a new authorization token" }
        return chain.proceed(InterceptorRequest(request.copy(headers = request.headers + ("Authorization" to "Bearer $newToken"))))
    }
}

/**
 * With network encryption on, sends the body as {"data": AES-256-GCM cipher text} under the key's
 * version, and opens an answer that comes back the same way.
 */
internal class EncryptionInterceptor : Interceptor {

    override fun intercept(chain: InterceptorChainHandler): InterceptorResponse {
        val request = chain.interceptorRequest().request
        val key = request.networkDataEncryptionKey
        if (!key.isEncryptionEnabled) return chain.proceed(chain.interceptorRequest())
        val keyBytes = key.decodedEncryptionKey.toByteArray(Charsets.UTF_8)
        val body = request.requestBody?.let {
            JSONObject().put("data", SecurityManager.encrypt(CryptographyAlgorithm.AES_256_GCM, keyBytes, it.toString()))
        }
        val response = chain.proceed(
            InterceptorRequest(
                request.copy(
                    requestBody = body,
                    headers = request.headers + ("MOE-PAYLOAD-ENC-KEY-VERSION" to key.keyVersion)
                )
            )
        )
        val success = response.response as? ResponseSuccess ?: return response
        val data = runCatching { JSONObject(success.data).optString("data", "") }.getOrDefault("")
        if (data.isEmpty()) return response
        return InterceptorResponse(ResponseSuccess(SecurityManager.decrypt(CryptographyAlgorithm.AES_256_GCM, keyBytes, data)))
    }
}
