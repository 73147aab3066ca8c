package com.moengage.core.internal.model

/**
 * Holds the encryption state, the encryption key and its version
 */
/** @suppress */
internal class NetworkDataEncryptionKey(
    val isEncryptionEnabled: Boolean,
    val decodedEncryptionKey: String,
    val keyVersion: String
)
