/*
 * Encrypts and decrypts strings for storage when an SDK instance has storage encryption on, builds
 * per-instance storage names, and deletes preference files and the encrypted database. encryptData
 * and decryptData check the same flag and take the same key path: a new KeyHandler gives the key,
 * and its bytes drive AES-256-GCM in SecurityManager. The default instance gets bare names, and
 * other instances get "_" plus their instance id, so each instance's files stay apart. Both
 * clearing functions catch every Throwable and only log it, so callers never see a failure.
 */
package com.moengage.core.internal.storage

import android.content.Context
import android.os.Build
import com.moengage.core.LogLevel
import com.moengage.core.config.StorageEncryptionConfig
import com.moengage.core.config.StorageSecurityConfig
import com.moengage.core.internal.initialisation.InitConfig
import com.moengage.core.internal.model.InstanceMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.cryptography.CryptographyAlgorithm
import com.moengage.core.internal.security.SecurityManager
import java.io.File

private const val TAG = "Core_StorageUtils"

/**
 * Returns the plain text passed if encryption is turned off, else hands it to [SecurityManager]
 * for encryption.
 */
internal fun encryptData(context: Context, sdkInstance: SdkInstance, data: String): String {
    // With the flag off the input comes back unchanged, and data stored under the other setting is
    // not converted here.
    if (!sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isStorageEncryptionEnabled) {
        return data
    }
    // The key is fetched on every call and turned into bytes with Kotlin's default UTF-8 charset.
    return SecurityManager.encrypt(
        CryptographyAlgorithm.AES_256_GCM,
        KeyHandler().getKey(context, sdkInstance).toByteArray(),
        data
    )
}

/**
 * Returns the plain text passed if encryption is turned off, else hands it to [SecurityManager]
 * for decryption.
 */
internal fun decryptData(context: Context, sdkInstance: SdkInstance, data: String): String {
    if (!sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isStorageEncryptionEnabled) {
        return data
    }
    // This must match encryptData's algorithm and key, or stored text cannot be read back.
    return SecurityManager.decrypt(
        CryptographyAlgorithm.AES_256_GCM,
        KeyHandler().getKey(context, sdkInstance).toByteArray(),
        data
    )
}

/**
 * Delete shared preferences from the device.
 */
internal fun deleteSharedPreferences(context: Context, name: String) {
    // From API 24 (N) the platform removes the file itself; older versions need the manual steps
    // below.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        context.deleteSharedPreferences(name)
    } else {
        val sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        // Clearing and committing first empties the process's cached values for this name, so a
        // later getSharedPreferences does not hand back old data after the file is gone.
        sharedPreferences.edit().clear().commit()
        // For name "pref_moe" this gives <dataDir>/shared_prefs/pref_moe.xml; the result of delete
        // is ignored.
        val directory = File(context.applicationInfo.dataDir, "shared_prefs")
        val preferenceFile = File(directory, "$name.xml")
        preferenceFile.delete()
    }
}

/**
 * Returns the preference name for the current sdk instance.
 */
internal fun getPreferenceName(instanceMeta: InstanceMeta): String {
    // For example, the default instance gives "pref_moe", and instance id "abc" gives
    // "pref_moe_abc".
    return if (instanceMeta.isDefaultInstance) {
        "pref_moe"
    } else {
        "pref_moe_${instanceMeta.instanceId}"
    }
}

/**
 * Returns the interactions database name for the current sdk instance.
 */
internal fun getInteractionsDatabaseName(instanceMeta: InstanceMeta): String {
    return if (instanceMeta.isDefaultInstance) {
        "MOEInteractions"
    } else {
        "MOEInteractions_${instanceMeta.instanceId}"
    }
}

/**
 * Returns the encrypted database name for the current sdk instance.
 */
internal fun getEncryptedDatabaseName(instanceMeta: InstanceMeta) = if (instanceMeta.isDefaultInstance) {
    "MOEInteractions_Encrypted"
} else {
    "MOEInteractions_Encrypted_${instanceMeta.instanceId}"
}

/**
 * Removes this instance's encrypted preference file, named the same way as getPreferenceName but
 * with "_encrypted" added.
 */
internal fun clearEncryptedSharedPreferences(context: Context, instance: SdkInstance) {
    try {
        instance.logger.log { "$TAG clearEncryptedSharedPreferences(): clearing shared preferences" }
        val instanceMeta = instance.instanceMeta
        val sharedPrefName = if (instanceMeta.isDefaultInstance) {
            "pref_moe_encrypted"
        } else {
            "pref_moe_encrypted_${instanceMeta.instanceId}"
        }
        instance.logger.log { "$TAG clearEncryptedSharedPreferences(): deleting shared preferences : $sharedPrefName" }
        deleteSharedPreferences(context, sharedPrefName)
    } catch (throwable: Throwable) {
        instance.logger.log(LogLevel.ERROR, throwable) { "$TAG clearEncryptedSharedPreferences(): " }
    }
}

internal fun deleteEncryptedDatabase(context: Context, sdkInstance: SdkInstance) {
    try {
        sdkInstance.logger.log { "$TAG deleteEncryptedDatabase(): deleting encrypted storage" }

        // The copy has encryption forced on, but the database name depends only on instanceMeta,
        // which the copy shares with sdkInstance.
        val initConfig = InitConfig(sdkInstance.instanceMeta.instanceId).apply {
            storageSecurityConfig = StorageSecurityConfig(StorageEncryptionConfig(true))
        }

        val encryptedInstance = SdkInstance(sdkInstance.instanceMeta, initConfig, sdkInstance.remoteConfig)
        // deleteDatabase returns false when no such database exists, and that result is ignored.
        context.deleteDatabase(getEncryptedDatabaseName(encryptedInstance.instanceMeta))

        sdkInstance.logger.log { "$TAG deleteEncryptedDatabase(): completed" }
    } catch (throwable: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, throwable) { "$TAG deleteEncryptedDatabase(): " }
    }
}
