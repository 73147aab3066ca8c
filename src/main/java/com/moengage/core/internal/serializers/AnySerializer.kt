/*
 * Turns an arbitrary value into a JSON element for kotlinx serialization: locations become
 * GeoLocation objects, arrays and org.json types become JSON trees, and other values become
 * primitives or strings; reading back always yields a bare object.
 */
package com.moengage.core.internal.serializers

import android.location.Location
import com.moengage.core.model.GeoLocation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date

internal class AnySerializer : KSerializer<Any> {

    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("JSONObject")

    override fun serialize(encoder: Encoder, value: Any) {
        if (value is GeoLocation) {
            return encoder.encodeSerializableValue(GeoLocation.serializer(), value)
        }

        // Only latitude and longitude are kept; other Location fields such as accuracy or time are
        // dropped.
        if (value is Location) {
            return encoder.encodeSerializableValue(
                GeoLocation.serializer(),
                GeoLocation(value.latitude, value.longitude)
            )
        }

        val jsonElement = when {
            // Arrays are checked first so they are wrapped with the org.json array constructor
            // before any other branch.
            isArray(value) -> jsonArrayToJsonElement(JSONArray(value))
            value is Number -> JsonPrimitive(value)
            value is String -> JsonPrimitive(value)
            value is Boolean -> JsonPrimitive(value)
            // Dates become epoch milliseconds, so Date(0) is written as 0.
            value is Date -> JsonPrimitive(value.time)
            value is JSONArray -> jsonArrayToJsonElement(value)
            value is JSONObject -> jsonObjectToJsonElement(value)
            else -> JsonPrimitive("$value")
        }
        return encoder.encodeSerializableValue(JsonElement.serializer(), jsonElement)
    }

    override fun deserialize(decoder: Decoder): Any {
        // Deserialization isn't supported; returns a plain object.
        return Any()
    }
}
