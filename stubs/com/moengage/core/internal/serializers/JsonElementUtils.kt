// Stand-in for the MoEngage SDK's JSON helpers used by its serializers (org.json to kotlinx).
package com.moengage.core.internal.serializers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import org.json.JSONArray
import org.json.JSONObject

internal fun jsonObjectToJsonElement(json: JSONObject): JsonElement = Json.parseToJsonElement(json.toString())

internal fun jsonArrayToJsonElement(json: JSONArray): JsonElement = Json.parseToJsonElement(json.toString())

/** True for a Java or Kotlin array of any element type. */
internal fun isArray(value: Any?): Boolean = value != null && value.javaClass.isArray
