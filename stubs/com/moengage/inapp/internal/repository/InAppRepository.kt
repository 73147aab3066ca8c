// Stand-in for the MoEngage SDK's in-app repository: campaigns (table INAPP_V3), their display
// state, the global display state, contexts and the test in-app session.
package com.moengage.inapp.internal.repository

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.core.internal.utils.currentSeconds
import com.moengage.inapp.internal.model.CampaignEntity
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.meta.CampaignState
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import org.json.JSONObject

internal class InAppRepository(private val context: Context, private val sdkInstance: SdkInstance) {
    private val dataAccessor = StorageProvider.getDataAccessor(context, sdkInstance)
    private val preference get() = dataAccessor.preference
    private val db get() = dataAccessor.dbAdapter
    private val payloadMapper = PayloadMapper()

    /** Stores the campaign list the server sends, keeping each known campaign's display state. */
    fun addOrUpdateCampaigns(campaigns: List<JSONObject>) {
        for (json in campaigns) {
            val entity = payloadMapper.parseCampaignEntity(json)
            val existing = getCampaignEntity(entity.campaignId)
            val values = toContentValues(entity, existing?.campaignState ?: entity.campaignState)
            if (existing == null) db.insert(TABLE, values)
            else db.update(TABLE, values, WhereClause("campaign_id = ?", arrayOf(entity.campaignId)))
        }
        preference.putLong("inapp_last_sync_time", currentSeconds())
    }

    fun getAllActiveCampaigns(): List<CampaignEntity> =
        read(WhereClause("status = ? AND deletion_time > ?", arrayOf("ACTIVE", currentSeconds().toString())))

    fun getCampaignEntity(campaignId: String): CampaignEntity? =
        read(WhereClause("campaign_id = ?", arrayOf(campaignId))).firstOrNull()

    fun updateStateForCampaign(campaignId: String, state: CampaignState) {
        val values = ContentValues()
        values.put("state", stateToJson(state).toString())
        db.update(TABLE, values, WhereClause("campaign_id = ?", arrayOf(campaignId)))
    }

    fun getGlobalState(): InAppGlobalState = InAppGlobalState(
        preference.getLong("in_app_global_delay", 900),
        preference.getLong("MOE_LAST_IN_APP_SHOWN_TIME", 0),
        currentSeconds()
    )

    fun saveLastInAppShownTime(timeInSeconds: Long) = preference.putLong("MOE_LAST_IN_APP_SHOWN_TIME", timeInSeconds)

    fun getTestInAppMeta(): TestInAppMeta? {
        val json = preference.getString("test_inapp_meta", null) ?: return null
        val meta = JSONObject(json)
        return TestInAppMeta(
            meta.getString("campaignId"),
            meta.optJSONObject("moe_cid_attr") ?: JSONObject(),
            meta.getLong("session_start_time"),
            meta.optString("test_inapp_version")
        )
    }

    fun deleteTestInAppMeta() = preference.removeKey("test_inapp_meta")

    private fun read(whereClause: WhereClause?): List<CampaignEntity> {
        val list = mutableListOf<CampaignEntity>()
        db.query(TABLE, QueryParams(PROJECTION, whereClause, orderBy = "priority DESC, last_updated_time DESC")).use {
            while (it.moveToNext()) list.add(toEntity(it))
        }
        return list
    }

    private fun toEntity(cursor: Cursor): CampaignEntity {
        val state = JSONObject(cursor.getString(4))
        return CampaignEntity(
            id = cursor.getLong(0),
            campaignId = cursor.getString(1),
            campaignType = cursor.getString(2),
            status = cursor.getString(3),
            campaignState = CampaignState(state.optLong("show_count"), state.optLong("last_show_time"), state.optBoolean("is_clicked")),
            priority = cursor.getLong(5),
            lastUpdatedTime = cursor.getLong(6),
            templateType = cursor.getString(7),
            deletionTime = cursor.getLong(8),
            lastReceivedTime = cursor.getLong(9),
            payload = cursor.getString(10)
        )
    }

    private fun toContentValues(entity: CampaignEntity, state: CampaignState) = ContentValues().apply {
        put("campaign_id", entity.campaignId)
        put("type", entity.campaignType)
        put("status", entity.status)
        put("state", stateToJson(state).toString())
        put("priority", entity.priority)
        put("last_updated_time", entity.lastUpdatedTime)
        put("template_type", entity.templateType)
        put("deletion_time", entity.deletionTime)
        put("last_received_time", entity.lastReceivedTime)
        put("campaign_meta", entity.payload)
    }

    private fun stateToJson(state: CampaignState) = JSONObject()
        .put("show_count", state.displayCount).put("last_show_time", state.lastShownTime).put("is_clicked", state.isClicked)

    private companion object {
        const val TABLE = "INAPP_V3"
        val PROJECTION = arrayOf(
            "_id", "campaign_id", "type", "status", "state", "priority", "last_updated_time",
            "template_type", "deletion_time", "last_received_time", "campaign_meta"
        )
    }
}
