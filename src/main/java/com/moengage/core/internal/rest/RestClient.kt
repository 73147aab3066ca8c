/*
 * Runs one Request through its interceptors and hands back the resulting NetworkResponse instead
 * of throwing to the caller.
 */
package com.moengage.core.internal.rest

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.interceptor.InterceptorChainHandler

internal class RestClient(private val request: Request, private val sdkInstance: SdkInstance) {

    /**
     * Tag made from the request path and method, used only in the error log.
     */
    private val name = "Core_RestClient ${request.uri.encodedPath} ${request.requestType}"

    fun execute(): NetworkResponse {
        return try {
            val interceptorRequest = InterceptorRequest(this.request)
            val interceptors = request.interceptors
            // With no interceptors, the new InterceptorRequest has no response yet, so the result
            // is always ResponseFailure(-100, "").
            val response = if (interceptors.isEmpty()) {
                InterceptorResponse(interceptorRequest.response ?: ResponseFailure(-100, ""))
            } else {
                // The first interceptor starts the chain; the handler continues from the next index.
                interceptors[0].intercept(
                    InterceptorChainHandler(1, interceptors, interceptorRequest, sdkInstance)
                )
            }

            response.response
        } catch (e: Throwable) {
            // Any Throwable, including one thrown by an interceptor, ends in the same failure as
            // the empty case; it is logged only when the request allows logging.
            if (request.shouldLogRequest) {
                sdkInstance.logger.log(LogLevel.ERROR, e) { "$name execute(): " }
            }
            ResponseFailure(errorCode = -100, errorMessage = "")
        }
    }
}
