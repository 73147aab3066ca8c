// Stand-in for the MoEngage SDK's CoreRepository: the instance's stored state (preferences and
// the SQLite tables DATAPOINTS, BATCH_DATA, ATTRIBUTE_CACHE and DEVICE_ATTRIBUTES).
package com.moengage.core.internal.repository

import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.model.database.entity.BatchEntity
import com.moengage.core.internal.model.database.entity.DataPointEntity
import com.moengage.core.internal.repository.local.MarshallingHelper
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.storage.database.contract.PROJECTION_ATTRIBUTE_CACHE
import com.moengage.core.internal.storage.database.contract.PROJECTION_BATCH_DATA
import com.moengage.core.internal.storage.database.contract.PROJECTION_DATAPOINTS
import com.moengage.core.internal.storage.database.contract.PROJECTION_DEVICE_ATTRIBUTES

internal class CoreRepository(private val context: Context, private val sdkInstance: SdkInstance) {

    private val dataAccessor = StorageProvider.getDataAccessor(context, sdkInstance)
    private val marshallingHelper = MarshallingHelper(context, sdkInstance)
    private val preference get() = dataAccessor.preference
    private val db get() = dataAccessor.dbAdapter

    fun isSdkEnabled(): Boolean = preference.getBoolean("enable_moe_sdk", true)

    fun setSdkEnabled(isEnabled: Boolean) = preference.putBoolean("enable_moe_sdk", isEnabled)

    fun isInstallTracked(): Boolean = preference.getBoolean("install_tracked", false)

    fun setInstallTracked() = preference.putBoolean("install_tracked", true)

    fun getUserUniqueId(): String? = preference.getString("user_attribute_unique_id", null)

    fun setUserUniqueId(uniqueId: String) = preference.putString("user_attribute_unique_id", uniqueId)

    /** Keeps the new unique id and its attribute row. */
    fun storeUserAttributeUniqueId(attribute: AttributeEntity) {
        addOrUpdateAttribute(attribute)
        setUserUniqueId(attribute.value)
    }

    fun getPushToken(): String? = preference.getString("registration_id", null)

    fun savePushToken(token: String) = preference.putString("registration_id", token)

    fun getLastConfigSyncTime(): Long = preference.getLong("last_config_sync_time", 0)

    fun setLastConfigSyncTime(time: Long) = preference.putLong("last_config_sync_time", time)

    fun isDeviceRegistered(): Boolean = preference.getBoolean("is_device_registered", false)

    fun setDeviceRegistered(isRegistered: Boolean) = preference.putBoolean("is_device_registered", isRegistered)

    fun getDeviceId(): String {
        preference.getString("APP_UUID", null)?.let { return it }
        val id = java.util.UUID.randomUUID().toString()
        preference.putString("APP_UUID", id)
        return id
    }

    fun saveDebuggerLogConfig(config: com.moengage.core.internal.model.logging.DebuggerLogConfig) {
        preference.putString(
            "debugger_log_config",
            org.json.JSONObject().put("log_level", config.logLevel).put("is_enabled", config.isLoggingEnabled)
                .put("expiry_time", config.expiryTime).toString()
        )
    }

    fun getDebuggerLogConfig(): com.moengage.core.internal.model.logging.DebuggerLogConfig {
        val json = preference.getString("debugger_log_config", null)?.let { org.json.JSONObject(it) }
            ?: return com.moengage.core.internal.model.logging.DebuggerLogConfig(-1, false, -1L)
        return com.moengage.core.internal.model.logging.DebuggerLogConfig(
            json.getInt("log_level"), json.getBoolean("is_enabled"), json.getLong("expiry_time")
        )
    }

    private val remoteRepository: com.moengage.core.internal.repository.remote.RemoteRepository by lazy {
        com.moengage.core.internal.repository.remote.RemoteRepositoryImpl(
            sdkInstance,
            com.moengage.core.internal.repository.remote.ApiManager(
                sdkInstance, com.moengage.core.internal.CoreInstanceProvider.getAuthorizationHandler(context, sdkInstance)
            )
        ) { getBaseRequest() }
    }

    /** The instance's identity, default query parameters and network keys, shared by its requests. */
    fun getBaseRequest(): com.moengage.core.internal.model.network.BaseRequest {
        val queryParams = com.moengage.core.internal.utils.JsonBuilder()
            .putString("app_id", sdkInstance.instanceMeta.appId)
            .putString("os", "ANDROID")
            .putInt("os_ver", android.os.Build.VERSION.SDK_INT)
            .putInt("sdk_ver", com.moengage.android.Constants.SDK_VERSION)
            .putString("device_id", getDeviceId())
        getUserUniqueId()?.let { queryParams.putString("unique_id", it) }
        return com.moengage.core.internal.model.network.BaseRequest(
            sdkInstance.instanceMeta.appId, queryParams, "", getNetworkDataEncryptionKey(),
            com.moengage.core.model.PlatformInfo("ANDROID", android.os.Build.VERSION.SDK_INT)
        )
    }

    /** Network encryption as the app configured it: the debug or release key, by build type. */
    private fun getNetworkDataEncryptionKey(): com.moengage.core.internal.model.NetworkDataEncryptionKey {
        val config = sdkInstance.initConfig.networkRequestConfig.networkDataSecurityConfig
        val encodedKey = if (sdkInstance.instanceMeta.isBuildConfigDebugBuild) config.encryptionEncodedDebugKey
        else config.encryptionEncodedReleaseKey
        if (!config.isEncryptionEnabled || encodedKey.isBlank()) {
            return com.moengage.core.internal.model.NetworkDataEncryptionKey(false, "", "")
        }
        val decodedKey = String(android.util.Base64.decode(encodedKey, android.util.Base64.DEFAULT), Charsets.UTF_8)
        return com.moengage.core.internal.model.NetworkDataEncryptionKey(true, decodedKey, NETWORK_KEY_VERSION)
    }

    fun getDevicePreferences() = com.moengage.core.internal.model.DevicePreferences(isSdkEnabled())

    /** Posts SDK log lines to the SDK's server. */
    fun sendLogs(logs: List<com.moengage.core.internal.model.logging.RemoteLog>) {
        remoteRepository.sendLog(com.moengage.core.internal.model.network.LogRequest(getBaseRequest(), logs))
    }

    /** Asks the SDK's server for a device authorization token; returns it, or null after calling failure. */
    fun authorizeDevice(success: (String) -> Unit, failure: () -> Unit): String? {
        val token = remoteRepository.fetchDeviceAuthorization().token?.takeIf { it.isNotBlank() }
        if (token == null) failure() else success(token)
        return token
    }

    /** True when the SDK's server accepts the token. */
    fun verifyAuthorizationToken(token: String): Boolean = remoteRepository.verifyAuthorizationToken(token)

    fun addDevice(request: com.moengage.core.internal.model.network.DeviceAddRequest): Boolean = remoteRepository.addDevice(request)

    fun reportAdd(request: com.moengage.core.internal.model.network.ReportAddRequest) = remoteRepository.reportAdd(request)

    fun performConfigApi(request: com.moengage.core.internal.model.network.ConfigApiRequest) = remoteRepository.performConfigApi(request)

    fun getTrackedScreenNamesAids(): Set<String>? = preference.getStringSet("sent_activity_list", emptySet())

    fun storeTrackedScreenNamesAids(screenNames: Set<String>) = preference.putStringSet("sent_activity_list", screenNames)

    fun getAccountMeta() = com.moengage.core.internal.model.AccountMeta(sdkInstance.instanceMeta.appId)

    fun addEvent(event: Event): Long =
        db.insert("DATAPOINTS", marshallingHelper.dataPointEntityToContentValues(DataPointEntity(-1, event.time, event.eventString)))

    fun getDataPointCount(): Long = db.queryNumEntries("DATAPOINTS")

    fun getDataPoints(count: Int): List<DataPointEntity> =
        readAll(db.query("DATAPOINTS", QueryParams(PROJECTION_DATAPOINTS, null, orderBy = "gtime ASC", limit = count))) {
            marshallingHelper.toDataPointEntity(it)
        }

    fun deleteDataPoint(dataPoint: DataPointEntity) =
        db.delete("DATAPOINTS", WhereClause("_id = ?", arrayOf(dataPoint.id.toString())))

    fun writeBatch(batch: BatchEntity): Long = db.insert("BATCH_DATA", marshallingHelper.batchEntityToContentValues(batch))

    fun getBatches(count: Int): List<BatchEntity> =
        readAll(db.query("BATCH_DATA", QueryParams(PROJECTION_BATCH_DATA, null, limit = count))) {
            marshallingHelper.toBatchEntity(it)
        }

    fun deleteBatch(batch: BatchEntity) = db.delete("BATCH_DATA", WhereClause("_id = ?", arrayOf(batch.id.toString())))

    fun updateBatch(batch: BatchEntity) = db.update(
        "BATCH_DATA",
        marshallingHelper.batchEntityToContentValues(batch),
        WhereClause("_id = ?", arrayOf(batch.id.toString()))
    )

    fun getAttributeByName(name: String): AttributeEntity? =
        readAll(db.query("ATTRIBUTE_CACHE", QueryParams(PROJECTION_ATTRIBUTE_CACHE, WhereClause("name = ?", arrayOf(name))))) {
            marshallingHelper.toAttributeEntity(it)
        }.firstOrNull()

    fun addOrUpdateAttribute(attribute: AttributeEntity) {
        val values = marshallingHelper.attributeEntityToContentValues(attribute)
        if (db.update("ATTRIBUTE_CACHE", values, WhereClause("name = ?", arrayOf(attribute.name))) <= 0) {
            db.insert("ATTRIBUTE_CACHE", values)
        }
    }

    fun getDeviceAttributeByName(name: String): DeviceAttribute? = readAll(
        db.query("DEVICE_ATTRIBUTES", QueryParams(PROJECTION_DEVICE_ATTRIBUTES, WhereClause("attribute_name = ?", arrayOf(name))))
    ) { marshallingHelper.toDeviceAttribute(it) }.firstOrNull()

    fun addOrUpdateDeviceAttribute(attribute: DeviceAttribute) {
        val values = marshallingHelper.deviceAttributeToContentValues(attribute)
        if (db.update("DEVICE_ATTRIBUTES", values, WhereClause("attribute_name = ?", arrayOf(attribute.name))) <= 0) {
            db.insert("DEVICE_ATTRIBUTES", values)
        }
    }

    fun clearUserData() {
        db.delete("DATAPOINTS", null)
        db.delete("ATTRIBUTE_CACHE", null)
        preference.removeKey("user_attribute_unique_id")
    }

    private fun <T> readAll(cursor: Cursor?, map: (Cursor) -> T): List<T> {
        val list = mutableListOf<T>()
        cursor?.use {
            while (it.moveToNext()) list.add(map(it))
        }
        return list
    }

    private companion object {
        const val NETWORK_KEY_VERSION = "1"
    }
}
