/*
 * Declares the storage operations for push data: saving, reading, updating and deleting
 * notification campaigns keyed by campaign id, plus the push token, push-enabled flag and database
 * version.
 */
package com.moengage.pushbase.internal.repository.local

import android.os.Bundle
import com.moengage.pushbase.model.NotificationPayload

@Suppress("TooManyFunctions")
internal interface LocalRepository {

    fun deleteCampaignById(campaignId: String)

    fun insertPayload(payloadBuilder: NotificationPayload): Long

    fun getNotificationPayload(campaignId: String): NotificationPayload?

    fun getPushToken(): String?

    fun isPushEnabled(): Boolean

    fun getCampaigns(): List<Bundle>

    fun setDatabaseVersion(databaseVersion: Int)

    fun getCampaignTimestamp(campaignId: String): Long
    fun getCampaignBundle(campaignId: String): Bundle?
    fun updateCampaign(campaign: Bundle): Int
    /**
     * Same as insertPayload, but the caller supplies the time value to store with the payload.
     */
    fun insertPayloadAtTime(payloadBuilder: NotificationPayload, time: Long): Long
    fun hasCampaign(campaignId: String): Boolean
    fun setPushEnabled(isPushEnabled: Boolean)

    fun clearData()
}
