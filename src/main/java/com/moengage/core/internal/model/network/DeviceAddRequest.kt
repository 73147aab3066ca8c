/*
 * Builds a BaseRequest from the given one, then adds a request id and the device payload.
 */
package com.moengage.core.internal.model.network

internal class DeviceAddRequest(
    baseRequest: BaseRequest,
    val requestId: String,
    val payload: DeviceAddPayload
) : BaseRequest(baseRequest)
