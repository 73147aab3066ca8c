/*
 * Internal serializable encryption settings holding an on/off switch plus encoded debug and
 * release keys.
 */
package com.moengage.core.config

import kotlinx.serialization.Serializable

@Serializable
internal class NetworkDataSecurityConfig constructor(
    val isEncryptionEnabled: Boolean,
    val encryptionEncodedDebugKey: String,
    val encryptionEncodedReleaseKey: String
) {
    /**
     * Hides both key values behind a fixed mask.
     */
    override fun toString(): String {
        return "NetworkDataSecurityConfig(isEncryptionEnabled=$isEncryptionEnabled, encryptionKey=****)"
    }
}
