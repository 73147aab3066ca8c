/*
 * Handles a change in the storage encryption setting for one SDK instance. When encryption is
 * turned off, it clears the encrypted storage. When it is turned on, it migrates the existing
 * database and shared preferences, then removes the instance's database adapter from the storage
 * provider.
 */
package com.moengage.core.internal.initialisation

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.MigrationHandler
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.storage.clearEncryptedStorage

internal class InitialisationHandler {

    val lock = Any()

    fun onStorageEncryptionDisabled(context: Context, currentInstance: SdkInstance) {
        currentInstance.logger.log { "Core_InitialisationHandler onStorageEncryptionDisabled() : Storage Encryption is disabled, will clear the encrypted data" }
        // clears the encrypted shared preferences and deletes the encrypted database, failures are logged
        clearEncryptedStorage(context, currentInstance)
    }

    fun onStorageEncryptionEnabled(context: Context, currentInstance: SdkInstance) {
        currentInstance.logger.log { "Core_InitialisationHandler onStorageEncryptionEnabled() : Storage Encryption is enabled, will encrypt stored data" }
        val storageMigrationHandler = MigrationHandler(context, currentInstance)
        storageMigrationHandler.migrateDatabase()
        storageMigrationHandler.migrateSharedPreference()
        // The adapter is removed only after both migrations have run, so neither migration step is
        // affected by its removal.
        StorageProvider.removeDatabaseAdapter(context, currentInstance)
    }
}
