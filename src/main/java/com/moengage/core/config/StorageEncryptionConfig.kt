/*
 * Serializable flag for encrypting stored data; the property is written and read under the key
 * "isEncryptionEnabled", so its Kotlin name can change without changing the serialized form.
 */
package com.moengage.core.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class StorageEncryptionConfig(
    @SerialName("isEncryptionEnabled")
    val isStorageEncryptionEnabled: Boolean
) {
    override fun toString(): String {
        return buildString {
            append("(")
            append("isStorageEncryptionEnabled=")
            append(isStorageEncryptionEnabled)
            append(")")
        }
    }
}
