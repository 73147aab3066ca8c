/*
 * Collects string attributes into a JSONObject, swallows insertion failures, and renders them as
 * JSON text.
 */
package com.moengage.inapp.internal.model.testinapp

import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import org.json.JSONObject

class TestInAppAttributes {
    val attributes = JSONObject()

    fun addAttribute(attributeName: String, attributeValue: String) {
        try {
            // Any throwable from put is logged and dropped, so callers never see a failure.
            attributes.put(attributeName, attributeValue)
        } catch (e: Throwable) {
            // Log level 1 is the error level
            Logger.print(LogLevel.ERROR) { "addAttribute() : " }
        }
    }

    override fun toString(): String {
        return attributes.toString()
    }
}
