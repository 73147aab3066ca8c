// Stand-in for the MoEngage SDK's request helpers: the integrations list as JSON.
package com.moengage.core.internal.utils

import com.moengage.core.internal.model.IntegrationMeta
import org.json.JSONArray
import org.json.JSONObject

internal fun integrationsToJson(integrations: List<IntegrationMeta>): JSONArray {
    val array = JSONArray()
    integrations.forEach { array.put(JSONObject().put("type", it.type).put("version", it.version)) }
    return array
}
