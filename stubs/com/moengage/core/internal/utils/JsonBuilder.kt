// Stand-in for the MoEngage SDK's JsonBuilder: builds a request's query parameters key by key.
package com.moengage.core.internal.utils

import org.json.JSONObject

class JsonBuilder(private val jsonObject: JSONObject = JSONObject()) {

    fun putString(key: String, value: String?): JsonBuilder = apply { jsonObject.put(key, value) }

    fun putInt(key: String, value: Int): JsonBuilder = apply { jsonObject.put(key, value) }

    fun putBoolean(key: String, value: Boolean): JsonBuilder = apply { jsonObject.put(key, value) }

    /** A copy, so a request can add its own keys without changing the shared parameters. */
    fun build(): JSONObject = JSONObject(jsonObject.toString())
}
