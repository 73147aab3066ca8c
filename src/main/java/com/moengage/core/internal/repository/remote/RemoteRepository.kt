/*
 * Declares the network operations the core calls: sending logs, device authorization and token
 * verification, config fetch, device registration and batch reporting. Authorization and token
 * checks take no request object, verification and device add reduce to a Boolean, and sendLog
 * returns nothing.
 */
package com.moengage.core.internal.repository.remote

import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.network.ConfigApiRequest
import com.moengage.core.internal.model.network.DeviceAddRequest
import com.moengage.core.internal.model.network.DeviceAuthorizationResponse
import com.moengage.core.internal.model.network.LogRequest
import com.moengage.core.internal.model.network.ReportAddRequest
import com.moengage.core.internal.model.network.ReportAddResponse

internal interface RemoteRepository {

    fun sendLog(logRequest: LogRequest)

    fun fetchDeviceAuthorization(): DeviceAuthorizationResponse

    fun performConfigApi(request: ConfigApiRequest): NetworkResult

    fun verifyAuthorizationToken(authorizationToken: String): Boolean

    fun addDevice(request: DeviceAddRequest): Boolean

    fun reportAdd(request: ReportAddRequest): ReportAddResponse
}
