/*
 * Wraps an event name and JSON attributes, and at construction derives a built event string, a
 * creation timestamp and an interactivity flag.
 */
package com.moengage.core.internal.model

import com.moengage.core.internal.CoreEvaluator
import com.moengage.core.internal.data.events.EventUtils
import com.moengage.core.internal.serializers.JSONObjectSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import org.json.JSONObject

/** @suppress */
@Serializable
class Event(
    val name: String,
    @Serializable(JSONObjectSerializer::class)
    val attributes: JSONObject
) {

    /**
     * Not serialized; always computed from name and attributes.
     */
    @Transient
    val eventString = EventUtils.buildEvent(name, attributes).toString()

    val time: Long = System.currentTimeMillis()

    /**
     * Relies on eventString being declared above, since initialisers run in declaration order.
     */
    val isInteractiveEvent: Boolean = CoreEvaluator().isInteractiveEvent(eventString)

    override fun toString(): String {
        return "Event{" +
            "name='${name}', attributes=$attributes, isInteractiveEvent=" +
            "$isInteractiveEvent}"
    }
}
