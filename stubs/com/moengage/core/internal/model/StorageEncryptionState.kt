// Stand-in for the MoEngage SDK's StorageEncryptionState.
package com.moengage.core.internal.model

enum class StorageEncryptionState { NON_ENCRYPTED, ENCRYPTED }
