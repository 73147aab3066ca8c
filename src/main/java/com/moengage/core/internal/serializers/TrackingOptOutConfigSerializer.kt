/*
 * Writes a tracking opt-out config as a four-field structure: carrier and device-attribute
 * tracking flags, the names of opted-out classes, and the optional screen-name tracking config;
 * decoding isn't supported and yields the default config.
 */
package com.moengage.core.internal.serializers

import com.moengage.core.config.ScreenNameTrackingConfig
import com.moengage.core.config.TrackingOptOutConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@ExperimentalSerializationApi
class TrackingOptOutConfigSerializer : KSerializer<TrackingOptOutConfig> {

    /**
     * Recomputed on each access; element order fixes the indices 0 to 3 that serialize uses, so
     * the two must change together.
     */
    override val descriptor: SerialDescriptor
        get() = buildClassSerialDescriptor("TrackingOptOutConfig") {
            element("isCarrierTrackingEnabled", Boolean.serializer().descriptor)
            element("isDeviceAttributeTrackingEnabled", Boolean.serializer().descriptor)
            element("optOutActivities", ListSerializer(String.serializer()).descriptor)
            // Marked nullable because serialize may write null for this element.
            element("screenNameTrackingConfig", ScreenNameTrackingConfig.serializer().nullable.descriptor)
        }

    override fun serialize(encoder: Encoder, value: TrackingOptOutConfig) {
        encoder.beginStructure(descriptor).run {
            encodeBooleanElement(descriptor, 0, value.isCarrierTrackingEnabled)
            encodeBooleanElement(descriptor, 1, value.isDeviceAttributeTrackingEnabled)
            // A null class list becomes an empty list, so this field is never written as null.
            encodeNullableSerializableElement(
                descriptor,
                2,
                ListSerializer(String.serializer()),
                value.optedOutClasses?.map { it.name } ?: listOf()
            )
            // Unlike the class list, a null screen-name config is written as an explicit null.
            encodeNullableSerializableElement(
                descriptor,
                3,
                ScreenNameTrackingConfig.serializer(),
                value.screenNameTrackingConfig
            )
            // Ends the structure after all four elements.
            endStructure(descriptor)
        }
    }

    override fun deserialize(decoder: Decoder): TrackingOptOutConfig {
        // Deserialization isn't supported; returns the default config.
        return TrackingOptOutConfig.defaultConfig()
    }
}
