/*
 * Writes an in-app config as a two-field structure, the names of opted-out activities and the
 * default opt-out flag; decoding isn't supported and yields the default config.
 */
package com.moengage.core.internal.serializers

import com.moengage.core.config.InAppConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
class InAppConfigSerializer : KSerializer<InAppConfig> {

    /**
     * Built anew on each access; element order sets the indices 0 and 1 that serialize writes to.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("InAppConfig") {
            element("optOutActivities", ListSerializer(String.serializer()).descriptor)
            element("isDefaultOptOut", Boolean.serializer().descriptor)
        }

    override fun serialize(encoder: Encoder, value: InAppConfig) {
        encoder.beginStructure(descriptor).run {
            // A null activity list is written as an empty list, so this field is never null in the
            // output.
            encodeNullableSerializableElement(
                descriptor,
                0,
                ListSerializer(String.serializer()),
                value.optOutActivities?.map { it.name } ?: listOf()
            )
            encodeBooleanElement(descriptor, 1, value.isDefaultOptOut)
            // Closes the structure once both elements are written.
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): InAppConfig {
        // Deserialization isn't supported; returns the default config.
        return InAppConfig.defaultConfig()
    }
}
