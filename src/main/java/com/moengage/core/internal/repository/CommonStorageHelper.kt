/*
 * Saves and reads, per app id, whether SDK storage is encrypted, using the common shared
 * preferences. Each state is stored as its enum ordinal under a key ending in the app id, and is
 * read back by indexing StorageEncryptionState.values().
 */
package com.moengage.core.internal.repository

import android.content.Context
import com.moengage.core.internal.model.StorageEncryptionState
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.storage.preference.SharedPreferenceImpl

/**
 * The Class will take care of storing common data for the SDK.
 */
internal class CommonStorageHelper {

    fun getStorageEncryptionState(context: Context, appId: String): StorageEncryptionState {
        // If no value is saved for this app id, the default ordinal maps the result to
        // NON_ENCRYPTED.
        return StorageEncryptionState.values()[(StorageProvider
            .getCommonPreference(context) as SharedPreferenceImpl)
            .getInt(
                "is_storage_encryption_enabled$appId",
                StorageEncryptionState.NON_ENCRYPTED.ordinal
            )]
    }

    /**
     * Only the ordinal is written, so reordering the StorageEncryptionState constants would change
     * how saved values read back.
     */
    fun setStorageEncryptionState(
        context: Context,
        appId: String,
        storageEncryptionState: StorageEncryptionState
    ) {
        (StorageProvider.getCommonPreference(context) as SharedPreferenceImpl)
            .putInt(
                "is_storage_encryption_enabled$appId",
                storageEncryptionState.ordinal
            )
    }
}
