// Stand-in for the MoEngage SDK's small JSON and time helpers.
package com.moengage.core.internal.utils

import org.json.JSONArray
import org.json.JSONObject

object MoEUtils {
    @JvmStatic
    fun jsonToMap(json: JSONObject): Map<String, Any> {
        val map = LinkedHashMap<String, Any>()
        for (key in json.keys()) map[key] = json.get(key)
        return map
    }
}

/** Now, in seconds. */
fun currentSeconds(): Long = System.currentTimeMillis() / 1000

/** Now, as an ISO-8601 text. */
fun currentISOTime(): String = ISO8601Utils.format(java.util.Date())

/** An ISO-8601 time, in seconds. */
fun isoStringToSeconds(isoString: String): Long = ISO8601Utils.parse(isoString).time / 1000

fun jsonArrayToStringSet(jsonArray: JSONArray?): Set<String> {
    val set = LinkedHashSet<String>()
    if (jsonArray == null) return set
    for (i in 0 until jsonArray.length()) set.add(jsonArray.getString(i))
    return set
}

fun setToJsonArray(set: Set<String>): JSONArray {
    val array = JSONArray()
    set.forEach { array.put(it) }
    return array
}
