/*
 * Writes a JSONObject as a kotlinx JSON tree and reads one by parsing a string from the decoder.
 */
package com.moengage.core.internal.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonElement
import org.json.JSONObject

internal class JSONObjectSerializer : KSerializer<JSONObject> {
    /**
     * Built once per serializer instance rather than on each access.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("JSONObject")

    override fun deserialize(decoder: Decoder): JSONObject {
        // Fails if the decoded value isn't a string holding valid JSON object text.
        return JSONObject(decoder.decodeString())
    }

    override fun serialize(encoder: Encoder, value: JSONObject) {
        encoder.encodeSerializableValue(JsonElement.serializer(), jsonObjectToJsonElement(value))
    }
}
