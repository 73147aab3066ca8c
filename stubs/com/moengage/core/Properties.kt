// Stand-in for the MoEngage SDK's Properties: the attributes of a tracked event.
package com.moengage.core

import com.moengage.core.internal.data.PropertiesBuilder
import com.moengage.core.internal.utils.ISO8601Utils
import com.moengage.core.model.GeoLocation
import java.util.Date

class Properties {
    internal val payloadBuilder = PropertiesBuilder()

    /** False: the event does not extend the user's session. */
    var isInteractive: Boolean = true

    /** False: the batch holding the event is flushed at once. */
    var shouldBatchEvent: Boolean = true

    fun addAttribute(attributeName: String, attributeValue: Any?): Properties {
        if (attributeName.isBlank() || attributeValue == null) return this
        when (attributeValue) {
            is Date -> payloadBuilder.putAttr(attributeName, ISO8601Utils.format(attributeValue))
            is GeoLocation -> payloadBuilder.putAttr(
                attributeName,
                "${attributeValue.latitude},${attributeValue.longitude}"
            )
            else -> payloadBuilder.putAttr(attributeName, attributeValue)
        }
        return this
    }

    fun setIsNonInteractive(): Properties {
        isInteractive = false
        return this
    }

    /** The event attributes, with the non-interactive flag when set. */
    internal fun toJson(): org.json.JSONObject {
        val json = org.json.JSONObject(payloadBuilder.attributes.toString())
        if (!isInteractive || !payloadBuilder.interactive) json.put("moe_non_interactive", 1)
        return json
    }
}
