/*
 * Device authorization result: a success flag, a token that may be null, and the response code.
 */
package com.moengage.core.internal.model.network

internal data class DeviceAuthorizationResponse(
    val isSuccess: Boolean,
    val token: String?,
    val responseCode: Int
)
