// Stand-in for the MoEngage SDK's network layer: requests to the SDK's server go through the SDK's
// RestClient with the HTTP interceptor. That server can't be had; its address is a setting (system
// property moengage.server.url), unset meaning offline.
package com.moengage.core.internal.utils

import android.net.Uri
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.RequestBuilder
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseSuccess
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.interceptor.CallServerInterceptor
import org.json.JSONObject

internal object SdkServer {

    fun baseUrl(): String? = System.getProperty("moengage.server.url")?.trimEnd('/')

    /** Returns the response body on a 2xx answer, else null. */
    fun post(sdkInstance: SdkInstance, path: String, body: JSONObject): String? {
        val base = baseUrl() ?: return null
        return try {
            val builder = RequestBuilder(Uri.parse(base + path), RequestType.POST)
                .header("MOE-APPKEY", sdkInstance.instanceMeta.instanceId)
                .addInterceptor(CallServerInterceptor())
            builder.requestBody = body
            builder.shouldCloseConnectionAfterRequest = true
            (RestClient(builder.build(), sdkInstance).execute() as? ResponseSuccess)?.data
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_SdkServer post() : $path" }
            null
        }
    }
}
