/*
 * Collects event attributes in a JSON object. One flag attribute is not stored; instead it
 * switches the event to non-interactive.
 */
package com.moengage.core.internal.data

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import org.json.JSONObject

class PropertiesBuilder {
    internal val attributes = JSONObject()
    internal val systemAttributes = JSONObject()
    internal var interactive = true

    fun putAttr(attrName: String, attrValue: Any) {
        // Failures such as a NaN or infinite number rejected by JSONObject are logged here, not
        // thrown.
        try {
            // Only an Int 1 matches, so a Long 1, the string "1" or a 0 falls through and is
            // stored as an ordinary attribute.
            if (attrName == "moe_non_interactive" && attrValue is Int
                && attrValue == 1
            ) {
                interactive = false
                return
            }
            // The name is trimmed, so " a" and "a" share a key and the later value overwrites the
            // earlier one.
            attributes.put(attrName.trim(), attrValue)
        } catch (e: Throwable) {
            Logger.print(LogLevel.ERROR, e) { "Core_PropertiesBuilder putAttrObject() " }
        }
    }
}
