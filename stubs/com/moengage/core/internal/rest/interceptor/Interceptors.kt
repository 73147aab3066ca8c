// Stand-in for the MoEngage SDK's request interceptor chain; the last interceptor, CallServerInterceptor,
// sends the request over HTTP.
package com.moengage.core.internal.rest.interceptor

import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.InterceptorRequest
import com.moengage.core.internal.rest.InterceptorResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import java.net.HttpURLConnection
import java.net.URL

internal interface Interceptor {
    fun intercept(chain: InterceptorChainHandler): InterceptorResponse
}

internal class InterceptorChainHandler(
    private val index: Int,
    private val interceptors: List<Interceptor>,
    private val interceptorRequest: InterceptorRequest,
    val sdkInstance: SdkInstance
) {
    fun interceptorRequest(): InterceptorRequest = interceptorRequest

    /** Hands the request to the next interceptor; past the last one, the request's response stands. */
    fun proceed(request: InterceptorRequest): InterceptorResponse =
        if (index >= interceptors.size) {
            InterceptorResponse(request.response ?: ResponseFailure(-100, "no interceptor answered"))
        } else {
            interceptors[index].intercept(InterceptorChainHandler(index + 1, interceptors, request, sdkInstance))
        }
}

internal class CallServerInterceptor : Interceptor {
    override fun intercept(chain: InterceptorChainHandler): InterceptorResponse {
        val request = chain.interceptorRequest().request
        val connection = URL(request.uri.toString()).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = request.requestType.name
            connection.connectTimeout = request.timeOut * 1000
            connection.readTimeout = request.timeOut * 1000
            request.headers.forEach { (key, value) -> connection.setRequestProperty(key, value) }
            connection.setRequestProperty("Content-Type", request.contentType)
            val body = request.requestBody
            if (body != null && request.requestType != RequestType.GET) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toString().toByteArray()) }
            }
            val code = connection.responseCode
            val response = if (code in 200..299) {
                ResponseSuccess(connection.inputStream.bufferedReader().use { it.readText() })
            } else {
                ResponseFailure(code, connection.errorStream?.bufferedReader()?.use { it.readText() } ?: "")
            }
            InterceptorResponse(response)
        } finally {
            if (request.shouldCloseConnectionAfterRequest) connection.disconnect()
        }
    }
}
