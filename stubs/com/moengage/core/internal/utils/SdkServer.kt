// Stand-in for the MoEngage SDK's network layer: posts JSON to the SDK's server. That server can't
// be had; its address is a setting (system property moengage.server.url), unset meaning offline.
package com.moengage.core.internal.utils

import com.moengage.core.internal.model.SdkInstance
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL

internal object SdkServer {

    fun baseUrl(): String? = System.getProperty("moengage.server.url")?.trimEnd('/')

    /** Returns the response body on a 2xx answer, else null. */
    fun post(sdkInstance: SdkInstance, path: String, body: JSONObject): String? {
        val base = baseUrl() ?: return null
        return try {
            val connection = URL(base + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.connectTimeout = 10_000
            connection.readTimeout = 10_000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.setRequestProperty("MOE-APPKEY", sdkInstance.instanceMeta.instanceId)
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            val code = connection.responseCode
            if (code in 200..299) connection.inputStream.bufferedReader().use { it.readText() } else null
        } catch (t: Throwable) {
            sdkInstance.logger.log(1, t) { "Core_SdkServer post() : $path" }
            null
        }
    }
}
