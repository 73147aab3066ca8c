package com.moengage.core.internal.repository.local

import com.moengage.core.exceptions.InvalidEncryptionKeyException
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.DeviceIdentifierPreference
import com.moengage.core.internal.model.DevicePreferences
import com.moengage.core.internal.model.PushTokens
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.SdkStatus
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.model.database.entity.BatchEntity
import com.moengage.core.internal.model.database.entity.DataPointEntity
import com.moengage.core.internal.model.database.entity.InboxEntity
import com.moengage.core.internal.model.logging.DebuggerLogConfig
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.model.reports.SdkIdentifiers
import com.moengage.core.model.environment.MoEngageEnvironment
import org.json.JSONException
import org.json.JSONObject

internal interface LocalRepository {

    /*/---------- ATTRIBUTE SYNC - START -----------/

     */
    /**
     * Returns the attribute with given name
     *
     * @return [AttributeEntity]
     */
    fun getAttribute(name: String): AttributeEntity?

    /**
     * Inserts the attribute to the storage
     */
    fun insertAttribute(attribute: AttributeEntity)

    /**
     * Updates the attribute to the storage
     */
    fun updateAttribute(attribute: AttributeEntity)

    /**
     * Returns total attribute count.
     *
     * @return number of attributes.
     */
    fun getAttributeCount(): Int

    /**
     * Returns last update time for attributes.
     *
     * @return long
     */
    fun getLastUpdateTime(): Long

    /**
     * Sets last update time for attributes
     */
    fun setLastUpdate(timeInSeconds: Long)

    /**
     * Deletes all the attributes in the attribute table
     */
    fun clearAttributes()
    /*/---------- ATTRIBUTE SYNC - END -----------/

     */
    /*/---------- BATCH SYNC - START -----------/

     */

    /**
     * Returns the top [count] number of batches
     *
     * @return List<BatchEntity>
     */
    fun getBatches(count: Int): List<BatchEntity>

    /**
     * Deletes the given batch from the table
     */
    fun deleteBatch(batch: BatchEntity): Int

    /**
     * Updates the given batch
     */
    fun updateBatch(batch: BatchEntity): Int

    /**
     * Deletes old batches from the table
     */
    fun deleteOldBatches()

    /**
     * Inserts the batch to the storage
     *
     * @return rowId of the stored row
     */
    fun insertBatch(batch: BatchEntity): Long

    /**
     * Deletes top number of entries of batch
     */
    fun deleteBatches(count: Int)

    /**
     * Returns the number of entries in batch table
     *
     * @return Int
     */
    fun getBatchCount(): Int
    /*/---------- BATCH SYNC - END -----------/

     */

    /**
     * Returns true if the token is registered, otherwise false
     */
    fun isTokenRegistered(): Boolean

    /*/---------- Data Points SYNC - START -----------/

     */
    fun insertDataPoint(dataPoint: DataPointEntity): Long

    /**
     * Inserts the given data points
     */
    fun insertDataPoints(dataPoints: List<DataPointEntity>): Long

    /**
     * Returns the top [count] number of data points
     *
     * @return List<DataPointEntity>
     */
    fun getDataPoints(count: Int): List<DataPointEntity>

    /**
     * Deletes top number of entries of data points
     */
    fun deleteDataPoints(count: Int)

    /**
     * Deletes all the data points in the data points table
     */
    fun clearDataPoints()
    /*/---------- Data Points SYNC - END -----------/

     */

    /**
     * Stores the install time
     */
    fun setInstallTime(installTime: Long)

    /**
     * Checks if the install time has been stored
     * @return true if install time exists
     */
    fun isInstallTracked(): Boolean

    /**
     * Returns the base request built from the stored data
     *
     * @return BaseRequest
     */
    @Throws(InvalidEncryptionKeyException::class, JSONException::class)
    fun getBaseRequest(): BaseRequest

    /**
     * Get the install time
     */
    fun getInstallTime(): Long

    /**
     * Fetches last event time stamp
     */
    fun getLastEventTime(): Long

    /**
     * @return Last app sync time
     */
    fun getLastSync(): Long

    /**
     * Get the last batch sync time.
     */
    fun getLastBatchSyncTime(): Long

    /**
     * Update last sync time.
     *
     * @param lastSyncTime Time in seconds
     */
    fun setLastSyncTime(lastSyncTime: Long)

    /**
     * Stores the user id.
     */
    fun setUserId(userId: String)

    /**
     * Returns the stored user id.
     *
     * @return userIdentifier
     */
    fun getUserId(): String?

    /**
     * Stores whether the device is registered.
     *
     * @param isRegistered true if the device is registered.
     */
    fun setDeviceRegistered(isRegistered: Boolean)

    /**
     * Stores the first launch time
     */
    fun setFirstLaunchTime(time: Long)

    /**
     * Returns true if the device is registered.
     */
    fun isDeviceRegistered(): Boolean

    /**
     * Stores whether the remote config is fetched.
     *
     * @param isFetched fetched config
     */
    fun setRemoteConfigFetched(isFetched: Boolean)

    /**
     * Returns the stored remote config.
     */
    fun getRemoteConfig(): String

    /**
     * Saves the GAID.
     *
     * @param gaid New GAID.
     */
    fun setGaid(gaid: String)

    /**
     * Returns the GAID, or null if GAID is not set.
     *
     * @return GAID String or null.
     */
    fun getAdvertisingId(): String?

    /**
     * Sets debug enabled or disabled.
     */
    fun setDebugEnabled(isEnabled: Boolean)

    /**
     * Sets if analytics tracking is enabled or disabled.
     */
    fun setAnalyticsEnabled(isEnabled: Boolean)

    /**
     * Clears user session data from storage.
     */
    fun clearUserSession()

    /**
     * Returns the device info
     *
     * @return JSONObject of attributes
     */
    @Throws(JSONException::class)
    fun getDeviceInfoJson(preferences: DevicePreferences, pushTokens: PushTokens, sdkInstance: SdkInstance): JSONObject

    /**
     * Returns the device id
     *
     * @return Unique id
     */
    fun getDeviceId(): String

    /**
     * This method returns the saved preferences from device.
     */
    fun getDevicePreferences(): DevicePreferences

    /**
     * Returns true if the current launch is first app launch
     *
     * @return `true` if current launch is first app launch else false
     */
    fun isFirstLaunch(): Boolean

    /**
     * Returns the user data payload
     *
     * @return `JSONObject` containing user data
     */
    @Throws(JSONException::class)
    fun getUserDataJson(sdkInstance: SdkInstance): JSONObject

    /**
     * Returns user session data
     */
    fun getUserSession(): UserSession?

    /**
     * Saves user session to the storage.
     */
    fun saveUserSession(userSession: UserSession)

    /**
     * Clears the session data.
     */
    fun clearSessionData()

    /**
     * Inserts the inbox message
     */
    fun insertInboxMessage(entity: InboxEntity): Long

    /**
     * Clears the inbox messages
     */
    fun clearInbox()

    /**
     * Returns a set of modules from the disabled modules preference
     *
     * @return `Set`
     */
    fun getDisabledModules(): Set<String>?

    /**
     * Stores the disabled modules to preferences
     */
    fun setDisabledModules(disabledModules: Set<String>)

    /**
     * Responsible for clearing the cache
     */
    fun clearCache()

    /**
     * Responsible for clearing the user data
     */
    fun clearUserData()

    /**
     * Responsible for getting the deviceIdentifierPreference
     */
    @Throws(JSONException::class)
    fun getDeviceIdentifierPreference(): DeviceIdentifierPreference

    /**
     * Responsible for deleting all the data for SDK
     */
    fun deleteAllData()

    /**
     * Returns pushToken
     */
    fun getPushToken(): String?

    /**
     * Set PushToken
     */
    fun setPushToken(pushToken: String)

    /**
     * Returns the push tokens
     */
    fun getPushTokens(): PushTokens

    /**
     * Clear PushTokens
     */
    fun clearPushTokens()

    /**
     * Get SdkStatus
     */
    fun getSdkStatus(): SdkStatus

    /**
     * Set SdkStatus
     */
    fun setSdkStatus(sdkStatus: SdkStatus)

    /**
     * Returns the push service.
     *
     * @return String
     */
    fun getPushService(): String?

    /*---------- TOKEN SYNC - START ----------*/

    /**
     * Stores the push token for the given push service.
     *
     * @param token Token to be stored.
     * @param service push service
     */
    fun setPushTokens(token: String, service: String)

    /*---------- TOKEN SYNC - END ----------*/

    /**
     * Returns true if gdpr is enabled
     */
    fun isGdprEnabled(): Boolean

    /**
     * Sets gdpr enabled
     */
    fun setGdprEnabled(isEnabled: Boolean)

    /**
     * Returns device attribute for the given key
     *
     * @return DeviceAttribute
     */
    fun getDeviceAttribute(key: String): DeviceAttribute?

    /**
     * Inserts the given attribute
     */
    fun insertDeviceAttribute(attribute: DeviceAttribute)

    /**
     * Returns the stored environment
     */
    fun getEnvironment(): MoEngageEnvironment?

    /**
     * Stores the environment to storage
     */
    fun setEnvironment(environment: MoEngageEnvironment)

    /**
     * Returns true if encryption is enabled. Otherwise, false.
     */
    fun isEncryptionEnabled(): Boolean

    /**
     * Update appId
     * @param appId appId value
     */
    fun setAppId(appId: String)

    /**
     * Returns the appId
     */
    fun getAppId(): String

    /**
     * Update the debug config value
     */
    fun setDebugLogConfig(logConfig: DebuggerLogConfig)

    /**
     * Returns the debug config value
     */
    fun getDebugLogConfig(): DebuggerLogConfig

    /**
     * Sets sdk enabled state
     */
    fun setSdkEnabled(isEnabled: Boolean)

    /**
     * Responsible for getting the device identifiers
     */
    fun getSdkIdentifiers(): SdkIdentifiers

    /**
     * Marks the migration as completed
     */
    fun setMigrationCompleted()

    /**
     * Returns true if the migration is completed
     */
    fun isMigrationCompleted(): Boolean
}
