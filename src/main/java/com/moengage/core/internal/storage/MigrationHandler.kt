/*
 * Moves one SDK instance's stored data, both its database and its shared preferences, from plain
 * storage into encrypted storage. The no-argument migrateDatabase builds two copies of the current
 * instance that differ only in the encryption flag and opens a database adapter for each. It then
 * runs the core table copy followed by each feature module's migration hook, and closes both
 * adapters afterward. migrateSharedPreference copies each typed preference entry into the
 * encrypted preference file and then clears the plain file.
 */
package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.internal.cards.CardManager
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.storage.encrypted.EncryptedStorageManager
import com.moengage.core.internal.inapp.InAppManager
import com.moengage.core.internal.inbox.InboxManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.repository.local.DatabaseMigrationHandler
import com.moengage.core.internal.rtt.RttManager
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.triggerevaluator.TriggerEvaluatorManager

internal class MigrationHandler(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {

    /**
     * Prefix put before every log message written by this class.
     */
    private val tag = "Core_MigrationHandler"

    /**
     * Copies the core tables of the unencrypted database into the encrypted one and lets the
     * feature modules migrate their own data.
     */
    fun migrateDatabase(
        context: Context,
        unencryptedSdkInstance: SdkInstance,
        encryptedSdkInstance: SdkInstance,
        unencryptedDbAdapter: DbAdapter,
        encryptedDbAdapter: DbAdapter
    ) {
        // The core copy runs before any module hook. Every hook receives the same two adapters,
        // and this method never closes them, so that is left to the caller.
        DatabaseMigrationHandler(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        ).migrate()

        CardManager.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
        InAppManager.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
        InboxManager.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
        PushManager.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
        RttManager.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
        TriggerEvaluatorManager.onDatabaseMigration(
            context,
            unencryptedSdkInstance,
            encryptedSdkInstance,
            unencryptedDbAdapter,
            encryptedDbAdapter
        )
    }

    /** Moves this instance's stored data from the plain database to the encrypted one. */
    fun migrateDatabase() {
        // The two copies differ only in the storage encryption flag, which lets each DbAdapter
        // open its own database.
        val unencryptedInstance = instanceWithEncryption(false)
        val encryptedInstance = instanceWithEncryption(true)
        val unencryptedDbAdapter = DbAdapter(context, unencryptedInstance)
        val encryptedDbAdapter = DbAdapter(context, encryptedInstance)
        // The finally block closes both adapters even if the core copy or a module hook throws,
        // and the exception still reaches the caller.
        try {
            migrateDatabase(context, unencryptedInstance, encryptedInstance, unencryptedDbAdapter, encryptedDbAdapter)
        } finally {
            unencryptedDbAdapter.close()
            encryptedDbAdapter.close()
        }
    }

    /** Moves the plain preference values into the encrypted preference file. */
    fun migrateSharedPreference() {
        sdkInstance.logger.log { "$tag migrateSharedPreference() : " }
        // The plain file is found under the name getPreferenceName gives for this instance meta,
        // the same name StorageProvider uses for unencrypted preferences.
        val plain = context.getSharedPreferences(getPreferenceName(sdkInstance.instanceMeta), Context.MODE_PRIVATE)
        val encrypted = EncryptedStorageManager.getEncryptedSharedPreference(context, sdkInstance.instanceMeta).edit()
        // Values of types not matched below are skipped. For a Set, only its String elements are
        // kept, so a set holding "a" and 1 is written as {"a"}.
        for ((key, value) in plain.all) {
            when (value) {
                is String -> encrypted.putString(key, value)
                is Boolean -> encrypted.putBoolean(key, value)
                is Int -> encrypted.putInt(key, value)
                is Long -> encrypted.putLong(key, value)
                is Float -> encrypted.putFloat(key, value)
                is Set<*> -> encrypted.putStringSet(key, value.filterIsInstance<String>().toSet())
            }
        }
        // The encrypted edits are applied before the plain file is cleared, so each value is
        // queued for the encrypted file before the plain copy is removed.
        encrypted.apply()
        plain.edit().clear().apply()
    }

    /**
     * The new config sets only the instance id and the storage encryption flag, while the instance
     * meta and remote config are reused from sdkInstance.
     */
    private fun instanceWithEncryption(isEncrypted: Boolean): SdkInstance {
        val initConfig = InitConfig(sdkInstance.instanceMeta.instanceId).apply {
            storageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(isEncrypted))
        }
        return SdkInstance(sdkInstance.instanceMeta, initConfig, sdkInstance.remoteConfig)
    }
}
