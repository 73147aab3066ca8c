// Stand-in for the MoEngage SDK's remote repository: sends the core module's requests through the
// tree's ApiManager and reads the server's answers.
package com.moengage.core.internal.repository.remote

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.NetworkResult
import com.moengage.core.internal.model.ResultFailure
import com.moengage.core.internal.model.ResultSuccess
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.network.ConfigApiRequest
import com.moengage.core.internal.model.network.DeviceAddRequest
import com.moengage.core.internal.model.network.DeviceAuthorizationResponse
import com.moengage.core.internal.model.network.LogRequest
import com.moengage.core.internal.model.network.ReportAddRequest
import com.moengage.core.internal.model.network.ReportAddResponse
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.ResponseSuccess
import org.json.JSONObject

/** [baseRequest] gives the identity and query parameters of requests that carry no data of their own. */
internal class RemoteRepositoryImpl(
    private val sdkInstance: SdkInstance,
    private val apiManager: ApiManager,
    private val baseRequest: () -> BaseRequest
) : RemoteRepository {

    override fun sendLog(logRequest: LogRequest) = apiManager.sendLog(logRequest)

    override fun fetchDeviceAuthorization(): DeviceAuthorizationResponse =
        when (val response = apiManager.authorizeDevice(baseRequest())) {
            is ResponseSuccess -> {
                val token = jsonOrNull(response.data)?.optString("token", "")?.takeIf { it.isNotBlank() }
                DeviceAuthorizationResponse(token != null, token, 200)
            }
            is ResponseFailure -> DeviceAuthorizationResponse(false, null, response.errorCode)
        }

    override fun performConfigApi(request: ConfigApiRequest): NetworkResult =
        when (val response = apiManager.configApi(request)) {
            is ResponseSuccess -> jsonOrNull(response.data)?.let { ResultSuccess(it) } ?: ResultFailure<Any>()
            is ResponseFailure -> ResultFailure<Any>()
        }

    override fun verifyAuthorizationToken(authorizationToken: String): Boolean {
        val response = apiManager.verifyAuthorizationToken(baseRequest(), authorizationToken)
        return response is ResponseSuccess && jsonOrNull(response.data)?.optBoolean("valid", false) == true
    }

    override fun addDevice(request: DeviceAddRequest): Boolean = apiManager.deviceAdd(request) is ResponseSuccess

    override fun reportAdd(request: ReportAddRequest): ReportAddResponse =
        when (val response = apiManager.reportAdd(request)) {
            is ResponseSuccess -> ReportAddResponse(true)
            is ResponseFailure -> ReportAddResponse(false, response.errorCode, response.errorMessage)
        }

    private fun jsonOrNull(text: String): JSONObject? = try {
        JSONObject(text)
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { "Core_RemoteRepository jsonOrNull() : not a JSON answer" }
        null
    }
}
