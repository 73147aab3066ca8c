// Stand-in for the MoEngage SDK's CoreEvaluator: rules applied to tracked data.
package com.moengage.core.internal

import org.json.JSONObject

internal class CoreEvaluator {

    /** An event is interactive unless its attributes carry moe_non_interactive. */
    fun isInteractiveEvent(eventString: String): Boolean = try {
        val event = JSONObject(eventString)
        val attributes = event.optString("EVENT_ATTRS", null)
        attributes == null || !JSONObject(attributes).has("moe_non_interactive")
    } catch (t: Throwable) {
        true
    }

    /** A unique id is refused when it matches any of the blocked patterns. */
    fun isValidUniqueId(blockedRegexes: Set<String>, uniqueId: String): Boolean {
        if (uniqueId.isBlank()) return false
        return blockedRegexes.none { pattern ->
            try {
                Regex(pattern).matches(uniqueId)
            } catch (t: Throwable) {
                false
            }
        }
    }
}
