/*
 * Sends the core's HTTP calls: device authorization and token verification, config, device add,
 * batch reporting and remote logs. Each method builds a POST with getRequestBuilder on a path
 * ending in the app id, sets a JSON body, runs it through RestClient with the SdkInstance, and
 * returns the NetworkResponse. Any Throwable is caught and logged, and every method except sendLog
 * then returns ResponseFailure(-100, "") so callers always get a response. Log messages come from
 * the small ApiManager* function classes, which read tag.
 */
package com.moengage.core.internal.repository.remote

import com.moengage.core.LogLevel
import com.moengage.core.internal.authorization.AuthorizationHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.network.ConfigApiRequest
import com.moengage.core.internal.model.network.DeviceAddRequest
import com.moengage.core.internal.model.network.LogRequest
import com.moengage.core.internal.model.network.ReportAddRequest
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.getRequestBuilder
import com.moengage.core.internal.utils.integrationsToJson
import org.json.JSONObject

internal class ApiManager(
        private val sdkInstance: SdkInstance,
        private val authorizationHandler: AuthorizationHandler
) {

    /**
     * Prefix read by the ApiManager* message classes for their log lines.
     */
    val tag = "Core_ApiManager"

    /**
     * This method and verifyAuthorizationToken pass authenticate = false to getRequestBuilder; the
     * other calls keep its default.
     */
    fun authorizeDevice(request: BaseRequest): NetworkResponse = try {
        val builder = getRequestBuilder(
            "device/authorize/${request.appId}", RequestType.POST, request, authorizationHandler, authenticate = false
        )
        builder.requestBody = JSONObject().put("query_params", request.jsonBuilder.build())
        RestClient(builder.build(), sdkInstance).execute()
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { ApiManagerAuthorizeDevice(this).invoke().toString() }
        // The -100 code with an empty body stands for a thrown exception, since no HTTP status is
        // below 100.
        ResponseFailure(-100, "")
    }

    fun verifyAuthorizationToken(request: BaseRequest, token: String): NetworkResponse = try {
        val builder = getRequestBuilder(
            "device/authorize/verify/${request.appId}", RequestType.POST, request, authorizationHandler, authenticate = false
        )
        // The token sits beside query_params at the top level of the body.
        builder.requestBody = JSONObject().put("token", token).put("query_params", request.jsonBuilder.build())
        RestClient(builder.build(), sdkInstance).execute()
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { ApiManagerVerifyAuthorizationToken(this).invoke().toString() }
        ResponseFailure(-100, "")
    }

    fun configApi(request: ConfigApiRequest): NetworkResponse = try {
        val builder = getRequestBuilder("config/${request.appId}", RequestType.POST, request, authorizationHandler)
        val meta = JSONObject()
        // meta is always sent but gets integrations only when the list has entries; an empty list
        // yields meta as {}.
        if (request.integrations.isNotEmpty()) meta.put("integrations", integrationsToJson(request.integrations))
        builder.requestBody = JSONObject().put("query_params", request.jsonBuilder.build()).put("meta", meta)
        RestClient(builder.build(), sdkInstance).execute()
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { ApiManagerConfigApi(this).invoke().toString() }
        ResponseFailure(-100, "")
    }

    fun deviceAdd(request: DeviceAddRequest): NetworkResponse = try {
        // Only deviceAdd and reportAdd add the MOE-REQUEST-ID header, taken from the request.
        val builder = getRequestBuilder("device/add/${request.appId}", RequestType.POST, request, authorizationHandler)
            .header("MOE-REQUEST-ID", request.requestId)
        builder.requestBody = PayloadBuilder().buildDeviceAddPayload(request)
        RestClient(builder.build(), sdkInstance).execute()
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { ApiManagerDeviceAdd(this).invoke().toString() }
        ResponseFailure(-100, "")
    }

    /** Posts one batch; a server error gets a second try. */
    fun reportAdd(request: ReportAddRequest): NetworkResponse = try {
        sdkInstance.logger.log { ApiManagerReportAddStart(this).invoke().toString() }
        val builder = getRequestBuilder("report/add/${request.appId}", RequestType.POST, request, authorizationHandler)
            .header("MOE-REQUEST-ID", request.requestId)
        // Re-parsing the batch text gives a fresh object, so adding query_params leaves the
        // request's batchData untouched.
        builder.requestBody = JSONObject(request.reportAddPayload.batchData.toString())
            .put("query_params", request.reportAddPayload.queryParams)
        // Passes the caller's choice of closing the connection after this request on to the
        // builder.
        builder.shouldCloseConnectionAfterRequest = request.reportAddMeta.shouldCloseConnection
        // Built once so the retry sends the identical request, headers and request id included.
        val httpRequest = builder.build()
        val firstResponse = RestClient(httpRequest, sdkInstance).execute()
        // Only statuses 500 to 599 retry, and only once: a 503 triggers a second call whose result
        // is returned whatever it is, while a 400 returns at once.
        val response = if (firstResponse is ResponseFailure && firstResponse.errorCode in 500..599) {
            sdkInstance.logger.log { ApiManagerReportAddRetry(this).invoke().toString() + "retrying after ${firstResponse.errorCode}" }
            RestClient(httpRequest, sdkInstance).execute()
        } else {
            firstResponse
        }
        // Success details come from the non-failure response, which ApiManagerReportAddSuccess
        // casts to ResponseSuccess.
        val details = if (response is ResponseFailure) ApiManagerReportAddFailure(response) else ApiManagerReportAddSuccess(response)
        sdkInstance.logger.log { ApiManagerReportAddEnd(this).invoke().toString() + details.invoke() }
        response
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { ApiManagerReportAddEnd(this).invoke().toString() }
        ResponseFailure(-100, "")
    }

    /**
     * Returns nothing; failures are printed and dropped.
     */
    fun sendLog(request: LogRequest) {
        try {
            val builder = getRequestBuilder("logs/${request.appId}", RequestType.POST, request, authorizationHandler)
            builder.requestBody = PayloadBuilder().buildLogPayload(sdkInstance, request)
            // Logging this request would add lines to the very logs being sent.
            builder.shouldLogRequest = false
            RestClient(builder.build(), sdkInstance).execute()
        } catch (t: Throwable) {
            // Through the process logger only: the instance's remote log adapter would queue this
            // failure as another log to send.
            Logger.print(LogLevel.ERROR, t) { ApiManagerSendLog(this).invoke().toString() }
        }
    }
}
