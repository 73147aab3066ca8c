package com.moengage.core.internal.rest

/**
 * A class representing the response to an interceptor request in MoEngage SDK.
 *
 * @param response The network response to a successful interceptor request.
 */
internal class InterceptorResponse(val response: NetworkResponse)
