package com.moengage.core.config

import kotlinx.serialization.Serializable

/**
 * Configuration definition for storage encryption and security.
 */
@Serializable
class StorageSecurityConfig internal constructor(
    val storageEncryptionConfig: StorageEncryptionConfig
) {
    /**
     * String representation for this SDK configuration.
     *
     * @return the string representation
     */
    override fun toString(): String {
        return "(storageEncryptionConfig=$storageEncryptionConfig)"
    }

    companion object {
        /**
         * The constructor is internal, so code outside the module builds instances through this
         * method; encryption starts disabled.
         */
        fun defaultConfig(): StorageSecurityConfig {
            return StorageSecurityConfig(
                storageEncryptionConfig = StorageEncryptionConfig(isStorageEncryptionEnabled = false),
            )
        }
    }
}
