package com.moengage.core.internal.rest

/**
 * A class which serves as a request for interceptor in MoEngage SDK.
 *
 * @param request The request to be processed.
 * @param response The response received from the interceptor processing.
 */
internal class InterceptorRequest(val request: Request, val response: NetworkResponse? = null)
