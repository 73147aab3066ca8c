// Stand-in for the MoEngage SDK's trigger-evaluator helpers: event attributes as a map, and the
// trigger's wait period.
package com.moengage.trigger.evaluator.internal

import org.json.JSONObject

internal const val KEY_ATTRIBUTES = "attributes"

internal const val KEY_VALUE = "value"

internal object EventMapUtil {
    fun jsonObjectToMap(json: JSONObject?): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        if (json == null) return map
        for (key in json.keys()) map[key] = json.get(key)
        return map
    }
}

/** The trigger's wait period is given in seconds. */
internal fun waitPeriodToMillis(waitPeriodInSeconds: Long): Long = waitPeriodInSeconds * 1000
