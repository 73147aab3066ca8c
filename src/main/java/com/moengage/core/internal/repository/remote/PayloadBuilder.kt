package com.moengage.core.internal.repository.remote

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.network.DeviceAddRequest
import com.moengage.core.internal.model.network.LogRequest
import com.moengage.core.internal.utils.integrationsToJson
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class PayloadBuilder {

    /**
        Builds device add POST's request body.
        The message object (or an empty one) is used as the payload, query_params object will be
        included as it is and the meta object is built from SdkMeta.
        {
            "query_params": { ... },
            "meta": {
                    "bid": "Batch ID",
                    "request_time": "Request Time",
                    "dev_pref": {
                        "e_t_p": "Event Tracking Pause"
                    },
                    "integrations": [ ... ]
                },
            ... message fields
         }
     */
    fun buildDeviceAddPayload(request: DeviceAddRequest): JSONObject {
        // apply returns the same object, so a non-null message is changed in place and returned; a
        // null message gives a fresh object.
        return (request.payload.deviceInfo ?: JSONObject()).apply {

            put("meta", JSONObject().apply {
                val sdkMeta = request.payload.sdkMeta
                put("bid", sdkMeta.batchId)
                put("request_time", sdkMeta.requestTime)

                put("dev_pref", JSONObject().apply {
                    // Sent inverted: true means event tracking is paused.
                    put("e_t_p", !sdkMeta.devicePreference.eventTrackingEnabled)
                })
                // The integrations key is left out when the list is empty.
                if (sdkMeta.integrations.isNotEmpty()) {
                    val integrations = integrationsToJson(sdkMeta.integrations)
                    put("integrations", integrations)
                }
            })

            val queryParams = request.payload.queryParams
            // meta and query_params are put last, so they replace any keys of the same name in the
            // message.
            put("query_params", queryParams)
        }
    }

    /**
        Builds remote log request payload.
        query_params object will be included as it is to the payload.
        And builds logs list.
        {
            "query_params": { ... },
            "logs": [
                {
                    "log_type": "Log Type",
                    "sent_time": "Sent Time",
                    "lake_fields": {
                        "msg": "Sdk log",
                        "object_data": [
                            {"key": "value"}
                        ],
                        "trace": "Error trace"
                    }
                }
            ]
        }
     */
    fun buildLogPayload(sdkInstance: SdkInstance, logRequest: LogRequest): JSONObject {
        val payload = JSONObject()
        payload.put("query_params", logRequest.jsonBuilder.build())

        val logs = JSONArray()
        logRequest.remoteLogs.forEach {
            val logObject = remoteLogToJson(sdkInstance, it)
            // Logs that failed to convert (null) or produced an empty object are left out of the
            // array.
            logObject?.let { jsonObject ->
                if (jsonObject.length() == 0) return@forEach
                logs.put(jsonObject)
            }
        }
        payload.put("logs", logs)

        return payload
    }

    private fun remoteLogToJson(sdkInstance: SdkInstance, log: RemoteLog): JSONObject? {
        return try {
            val lakeFields = JSONObject()
            lakeFields.put("msg", log.remoteMessage.message)

            val objectData = JSONArray()
            log.remoteMessage.logData.forEach {
                // First try converting value to json object. If it fails convert
                // to json Array. And last is to treat it as a string.
                try {
                    objectData.put(JSONObject().put(it.key, JSONObject(it.value)))
                    return@forEach
                } catch (_: JSONException) {
                }
                try {
                    objectData.put(JSONObject().put(it.key, JSONArray(it.value)))
                } catch (_: JSONException) {
                    objectData.put(JSONObject().put(it.key, it.value))
                }
            }
            // object_data is left out when the message carries no data.
            if (objectData.length() != 0) {
                lakeFields.put("object_data", objectData)
            }
            log.remoteMessage.errorString?.let { trace ->
                if (trace.isNotBlank())
                    lakeFields.put("trace", trace)
            }
            JSONObject().apply {
                put("log_type", log.logType)
                put("sent_time", log.time)
                put("lake_fields", lakeFields)
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "Core__PayloadBuilder remoteLogToJson() : " }
            null
        }
    }


}
