// Stand-in for the MoEngage SDK's in-app API layer: the campaign list (meta), one campaign's
// payload and the test in-app events go to the SDK's server through the core's request builder
// and RestClient, with the tree's in-app request models.
package com.moengage.inapp.internal.repository.remote

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.getRequestBuilder
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.inapp.internal.model.TriggerRequestMeta
import com.moengage.inapp.internal.model.enums.InAppType
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.network.CampaignRequest
import com.moengage.inapp.internal.model.network.InAppMetaRequest
import com.moengage.inapp.internal.model.network.TestInAppEventsRequest
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import org.json.JSONObject
import java.util.UUID

internal class InAppRemoteRepository(private val context: Context, private val sdkInstance: SdkInstance) {
    private val tag = "InApp_RemoteRepository"

    private fun baseRequest(): BaseRequest = CoreInstanceProvider.getRepository(context, sdkInstance).getBaseRequest()

    private val authorizationHandler get() = CoreInstanceProvider.getAuthorizationHandler(context, sdkInstance)

    private fun deviceType(): DeviceType = when {
        CoreUtils.isTv(context) -> DeviceType.TV
        context.resources.configuration.smallestScreenWidthDp >= 600 -> DeviceType.TABLET
        else -> DeviceType.MOBILE
    }

    /** The campaign list for this device, as the server answered it, or null. */
    fun fetchCampaignMeta(testInAppMeta: TestInAppMeta?): JSONObject? {
        val request = InAppMetaRequest(baseRequest(), deviceType(), testInAppMeta != null, testInAppMeta)
        val queryParams = request.jsonBuilder.build()
            .put("device_type", request.deviceType.name)
            .put("inapp_ver", request.sdkVersion)
        if (request.isTestCampaign) queryParams.put("test_campaign_id", request.testInAppMeta?.campaignId)
        return post("inapp/meta/${request.appId}", request, JSONObject().put("query_params", queryParams))
    }

    /** One campaign's payload, with the event that triggered it when there was one. */
    fun fetchCampaignPayload(campaign: InAppCampaign, triggerMeta: TriggerRequestMeta?): JSONObject? {
        val request = CampaignRequest(
            baseRequest(), campaign.meta.campaignId, triggerMeta?.eventName, campaign.meta.displayControl.rules.contexts,
            triggerMeta, campaign.meta.campaignContext, deviceType(), campaign.meta.inAppType ?: InAppType.NATIVE
        )
        val body = JSONObject()
            .put("campaign_id", request.campaignId)
            .put("query_params", request.jsonBuilder.build().put("device_type", request.deviceType.name))
        request.triggerMeta?.let {
            body.put("event", JSONObject().put("name", it.eventName).put("attributes", JSONObject(it.attributes)).put("time", it.time))
        }
        request.tags?.let { body.put("tags", org.json.JSONArray(it)) }
        request.campaignContext?.let { body.put("campaign_context", it.campaignContext) }
        return post("inapp/campaign/${request.campaignId}", request, body)
    }

    /** True once the server took the test in-app session's events. */
    fun uploadTestInAppEvents(batch: JSONObject): Boolean {
        val base = baseRequest()
        val request = TestInAppEventsRequest(
            base, batch, base.jsonBuilder.build(), JSONObject().put("bid", UUID.randomUUID().toString()), UUID.randomUUID().toString()
        )
        val body = JSONObject(request.payload.toString()).put("query_params", request.queryParams).put("meta", request.meta)
        return post("inapp/test/events", request, body, request.requestId) != null
    }

    private fun post(path: String, request: BaseRequest, body: JSONObject, requestId: String? = null): JSONObject? = try {
        val builder = getRequestBuilder(path, RequestType.POST, request, authorizationHandler)
        requestId?.let { builder.header("MOE-REQUEST-ID", it) }
        builder.requestBody = body
        val response = RestClient(builder.build(), sdkInstance).execute()
        (response as? ResponseSuccess)?.let { JSONObject(it.data) }
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag post() : $path" }
        null
    }
}
