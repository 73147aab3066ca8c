// Stand-in for the MoEngage SDK's push repository: the push campaigns shown (MOE_PUSH_CAMPAIGNS
// table, payload kept as JSON) and the push preferences.
package com.moengage.pushbase.internal.repository

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.pushbase.internal.repository.local.LocalRepository
import com.moengage.pushbase.model.NotificationPayload
import org.json.JSONObject

internal class LocalRepositoryImpl(private val context: Context, private val sdkInstance: SdkInstance) : LocalRepository {
    private val dataAccessor = StorageProvider.getDataAccessor(context, sdkInstance)
    private val preference get() = dataAccessor.preference
    private val db get() = dataAccessor.dbAdapter

    override fun deleteCampaignById(campaignId: String) {
        db.delete(TABLE, WhereClause("campaign_id = ?", arrayOf(campaignId)))
    }

    override fun insertPayload(payloadBuilder: NotificationPayload): Long =
        insertPayloadAtTime(payloadBuilder, System.currentTimeMillis())

    override fun insertPayloadAtTime(payloadBuilder: NotificationPayload, time: Long): Long {
        val values = ContentValues()
        values.put("campaign_id", payloadBuilder.campaignId)
        values.put("ttl", time)
        values.put("payload", bundleToJson(payloadBuilder.pushData).toString())
        return db.insert(TABLE, values)
    }

    override fun getNotificationPayload(campaignId: String): NotificationPayload? =
        getCampaignBundle(campaignId)?.let { Parser(sdkInstance).parse(it) }

    fun getCampaignPayload(campaignId: String): NotificationPayload? = getNotificationPayload(campaignId)

    override fun getPushToken(): String? = CoreInstanceProvider.getRepository(context, sdkInstance).getPushToken()

    override fun isPushEnabled(): Boolean = preference.getBoolean("push_enabled", true)

    override fun setPushEnabled(isPushEnabled: Boolean) = preference.putBoolean("push_enabled", isPushEnabled)

    override fun getCampaigns(): List<Bundle> {
        val list = mutableListOf<Bundle>()
        db.query(TABLE, QueryParams(arrayOf("payload"), null)).use {
            while (it.moveToNext()) it.getString(0)?.let { json -> list.add(jsonToBundle(JSONObject(json))) }
        }
        return list
    }

    override fun setDatabaseVersion(databaseVersion: Int) = preference.putInt("push_db_version", databaseVersion)

    override fun getCampaignTimestamp(campaignId: String): Long =
        db.query(TABLE, QueryParams(arrayOf("ttl"), WhereClause("campaign_id = ?", arrayOf(campaignId)))).use {
            if (it.moveToFirst()) it.getLong(0) else -1L
        }

    override fun getCampaignBundle(campaignId: String): Bundle? =
        db.query(TABLE, QueryParams(arrayOf("payload"), WhereClause("campaign_id = ?", arrayOf(campaignId)))).use {
            if (it.moveToFirst() && it.getString(0) != null) jsonToBundle(JSONObject(it.getString(0))) else null
        }

    override fun updateCampaign(campaign: Bundle): Int {
        val values = ContentValues()
        values.put("payload", bundleToJson(campaign).toString())
        return db.update(TABLE, values, WhereClause("campaign_id = ?", arrayOf(campaign.getString("gcm_campaign_id", ""))))
    }

    override fun hasCampaign(campaignId: String): Boolean = getCampaignTimestamp(campaignId) != -1L

    override fun clearData() {
        db.delete(TABLE, null)
    }

    /** Keeps the campaign so a repeat of the same push is not shown twice. */
    fun storeCampaignId(campaignId: String) {
        if (hasCampaign(campaignId)) return
        val values = ContentValues()
        values.put("campaign_id", campaignId)
        values.put("ttl", System.currentTimeMillis())
        db.insert(TABLE, values)
    }

    fun storeLastShownCampaignId(campaignId: String) = preference.putString("last_shown_campaign_id", campaignId)

    fun getLastShownCampaignId(): String? = preference.getString("last_shown_campaign_id", null)

    fun storeLogStatus(isEnabled: Boolean) = preference.putBoolean("moe_enable_logs", isEnabled)

    /** Saves the campaign's payload for the inbox. */
    fun addNotificationToInbox(payload: NotificationPayload) {
        if (hasCampaign(payload.campaignId) && getCampaignBundle(payload.campaignId) != null) return
        deleteCampaignById(payload.campaignId)
        insertPayload(payload)
    }

    private fun bundleToJson(bundle: Bundle): JSONObject {
        val json = JSONObject()
        for (key in bundle.keySet()) json.put(key, bundle.get(key))
        return json
    }

    private fun jsonToBundle(json: JSONObject): Bundle {
        val bundle = Bundle()
        for (key in json.keys()) {
            when (val value = json.get(key)) {
                is Long -> bundle.putLong(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                is Boolean -> bundle.putBoolean(key, value)
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }

    private companion object {
        const val TABLE = "MOE_PUSH_CAMPAIGNS"
    }
}

internal class PushBaseRepository(val localRepository: LocalRepositoryImpl, private val sdkInstance: SdkInstance) {
    fun getCampaignId(): String? = localRepository.getLastShownCampaignId()

    fun isSdkEnabled(): Boolean = localRepository.isPushEnabled()
}
