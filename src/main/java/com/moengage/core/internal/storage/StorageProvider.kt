package com.moengage.core.internal.storage

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.repository.CommonStorageHelper
import com.moengage.core.internal.repository.local.KeyValueStore
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.encrypted.EncryptedStorageManager
import com.moengage.core.internal.storage.preference.MoESharedPreference
import com.moengage.core.internal.storage.preference.SharedPreferenceImpl
import java.util.concurrent.ConcurrentHashMap

internal object StorageProvider {

    private var commonStorageHelper: CommonStorageHelper? = null

    /**
     * Keyed by appId, so SdkInstances with the same appId share one DataAccessor. Entries are
     * never removed here, so an accessor lasts for the whole process.
     */
    private val accessorCache: MutableMap<String, DataAccessor> = ConcurrentHashMap()

    /**
     * Non App data.
     *
     * @param context Application context
     * @return [com.moengage.core.internal.storage.preference.SharedPreferenceImpl] for common SDK
     * information.
     */
    fun getCommonPreference(context: Context): MoESharedPreference {
        // Every SdkInstance shares this one preference file. A new wrapper is built on each call
        // and nothing is cached here.
        val instance =
            context.getSharedPreferences("pref_moe_common", Context.MODE_PRIVATE)
        return SharedPreferenceImpl(instance)
    }

    /**
     * Get [DataAccessor] for the given [SdkInstance]. This method ensures that the return instance
     * of [DataAccessor] is singular for the provider [SdkInstance].
     *
     * If [com.moengage.core.internal.model.config.EncryptionSettings] is enabled then
     * [DataAccessor.preference] will be encrypted preference. Any changes made to this setting will
     * not be reflected immediately and will take effect after a fresh start.
     * See [EncryptedStorageManager] for more information about the encryption state switch.
     *
     * This module combines access to preference, database, and key-value storage layer in a single
     * class.
     *
     * @param context Application context
     * @param sdkInstance Provider sdk instance
     *
     * @return New or Cached DataAccessor for the provided [SdkInstance]
     *
     * @see [DataAccessor.preference]
     * @see [DataAccessor.dbAdapter]
     * @see [DataAccessor.keyValueStore]
     *
     */
    fun getDataAccessor(
        context: Context,
        sdkInstance: SdkInstance
    ): DataAccessor {
        // The first lookup takes no lock and serves the common cached case. On a miss, the map is
        // checked again inside the lock, so two threads that miss together build only one
        // accessor.
        return accessorCache[sdkInstance.instanceMeta.appId] ?: synchronized(this) {
            accessorCache[sdkInstance.instanceMeta.appId] ?: run {
                // The adapter is created first because the KeyValueStore below is built on this
                // same adapter.
                val dbAdapter = DbAdapter(context, sdkInstance)
                val preference =
                    if (sdkInstance.initConfig.encryptionConfig.encryptionSettings.isEncryptionEnabled) {
                        getEncryptedPreference(context, sdkInstance)
                    } else {

                        val preferenceName = getPreferenceName(sdkInstance.instanceMeta)
                        val instance =
                            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
                        SharedPreferenceImpl(instance)
                    }
                val keyValueStore = KeyValueStore(context, dbAdapter, sdkInstance)
                DataAccessor(preference, dbAdapter, keyValueStore)
            }.also {
                // The accessor is stored only after all three parts have been built. If any
                // constructor throws, nothing is cached and the next call tries again.
                accessorCache[sdkInstance.instanceMeta.appId] = it
            }
        }
    }

    /**
     * Encrypted preference for SDK specific data of the given [SdkInstance].
     *
     * @param context Application context
     * @param sdkInstance Provider sdk instance
     * @return [com.moengage.core.internal.storage.preference.SharedPreferenceImpl] backed by the
     * encrypted shared preference.
     */
    fun getEncryptedPreference(context: Context, sdkInstance: SdkInstance): MoESharedPreference =
        SharedPreferenceImpl(EncryptedStorageManager.getEncryptedSharedPreference(context, sdkInstance.instanceMeta))

    /**
     * Use this method to get preference. This method will decide whether preference must be
     * encrypted based on [EncryptionSettings]
     *
     * [EncryptionSettings.isEncryptionEnabled] defines the behaviour of this preference. Any changes
     * made to this setting will not be reflected immediately and will take effect after a fresh start.
     * See [EncryptedStorageManager] for more information about the encryption state switch.
     *
     * @return [MoESharedPreference] based on [EncryptionSettings.isEncryptionEnabled]
     *
     * @see EncryptedStorageManager
     */
    fun getPreference(context: Context, sdkInstance: SdkInstance) =
        if (sdkInstance.initConfig.encryptionConfig.encryptionSettings.isEncryptionEnabled) {
            // Unlike getDataAccessor, the flag is read on every call and nothing is cached. After
            // the setting changes, this result can differ from the preference held by the cached
            // accessor.
            getEncryptedPreference(context, sdkInstance)
        } else {
            val preferenceName = getPreferenceName(sdkInstance.instanceMeta)
            val instance =
                context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)
            SharedPreferenceImpl(instance)
        }

    /** Forgets the instance's cached accessor, so the next one opens the storage the settings now name. */
    fun removeDatabaseAdapter(context: Context, sdkInstance: SdkInstance) {
        synchronized(this) {
            accessorCache.remove(sdkInstance.instanceMeta.appId)?.dbAdapter?.close()
        }
    }
}
