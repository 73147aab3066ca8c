/*
 * Converts a TriggerCampaignEntity to TRIGGERED_CAMPAIGN_PATHS column values and back. The
 * campaign path JSON and the last primary event JSON pass through encryptData on write and
 * decryptData on read, and all other fields are stored as they are. Reading is positional: indexes
 * 1 to 8 are used and index 0 is skipped, so the cursor's column order must match.
 */
package com.moengage.trigger.evaluator.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.decryptData
import com.moengage.core.internal.storage.encryptData
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.entity.TriggerCampaignEntity
import org.json.JSONObject

internal class MarshallingHelper(
    private val context: Context,
    private val sdkInstance: SdkInstance
) {
    /**
     * The module is stored by its enum name so that toCampaignEntity can restore it with valueOf.
     */
    fun toContentValues(campaignEntity: TriggerCampaignEntity): ContentValues {
        val cv = ContentValues()

        cv.put("campaign_id", campaignEntity.campaignId)
        cv.put("module", campaignEntity.campaignModule.name)

        val path = encryptData(context, sdkInstance, campaignEntity.campaignPath.toString())
        cv.put("trigger_campaign_path", path)

        cv.put("primary_event_time", campaignEntity.primaryEventTime)
        cv.put("campaign_expiry_time", campaignEntity.campaignExpiryTime)
        cv.put("time_for_secondary_event", campaignEntity.allowedDurationForSecondaryCondition)
        cv.put("job_id", campaignEntity.jobId)

        // A missing last event is stored as an empty JSON object. On read it has no
        // enrichedEventName, so it comes back as null.
        val lastEvent = campaignEntity.lastPerformedPrimaryEvent?.let {
            JSONObject()
                .put("enrichedEventName", it.name)
                .put("enrichedEventAttribute", it.attributes)
        } ?: JSONObject()

        val lastEventAsString = encryptData(context, sdkInstance, lastEvent.toString())

        cv.put("last_primary_event", lastEventAsString)
        return cv
    }

    /**
     * Throws if the module name is unknown or a decrypted string is not valid JSON.
     * getCampaignsForModule catches this per row and skips that row.
     */
    fun toCampaignEntity(cursor: Cursor): TriggerCampaignEntity {
        val campaignId = cursor.getString(1)

        // valueOf throws for any name that is not a CampaignModule constant.
        val module = CampaignModule.valueOf(cursor.getString(2))

        val pathString = decryptData(context, sdkInstance, cursor.getString(3))
        val path = JSONObject(pathString)

        val primaryEventTime = cursor.getLong(4)
        val expiryTime = cursor.getLong(5)

        val allowedDurationForSecondaryEvent = cursor.getLong(6)

        val jobId = cursor.getInt(7)

        val lastEventString = decryptData(context, sdkInstance, cursor.getString(8))


        val lastEventJson = JSONObject(lastEventString)

        // When the name is present but the attributes are missing or not an object, an empty
        // attributes object is used instead.
        val lastEvent = if (lastEventJson.has("enrichedEventName")) {
            Event(
                lastEventJson.getString("enrichedEventName"),
                lastEventJson.optJSONObject("enrichedEventAttribute") ?: JSONObject()
            )
        } else {
            null
        }

        // Arguments are positional, so their order must follow the TriggerCampaignEntity
        // constructor.
        return TriggerCampaignEntity(
            campaignId,
            module,
            path,
            primaryEventTime,
            expiryTime,
            allowedDurationForSecondaryEvent,
            jobId,
            lastEvent
        )
    }
}
