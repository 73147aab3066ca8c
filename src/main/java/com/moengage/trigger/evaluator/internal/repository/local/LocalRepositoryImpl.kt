/*
 * Keeps trigger-campaign rows in the TRIGGERED_CAMPAIGN_PATHS table and the last scheduled job id
 * in preferences, both through the injected DataAccessor. Writes turn an entity into columns with
 * MarshallingHelper.toContentValues, and full-row reads turn each cursor row back with
 * toCampaignEntity, so the PROJECTION_TRIGGERED_CAMPAIGN_PATHS column order must match the
 * positions that helper reads. Single-row operations match on campaign_id, and bulk ones match on
 * module or job_id. Most methods catch any Throwable, log it and fall back to an empty list or
 * false. updateCampaignTime, deleteCampaignByJobId and getCampaignCount do not catch, so their
 * failures reach the caller.
 */
package com.moengage.trigger.evaluator.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.DataAccessor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.storage.database.contract.PROJECTION_TRIGGERED_CAMPAIGN_PATHS
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.entity.TriggerCampaignEntity

internal class LocalRepositoryImpl(
    context: Context,
    private val dataAccessor: DataAccessor,
    private val sdkInstance: SdkInstance
) : LocalRepository {

    private val tag = "TriggerEvaluator_1.2.0_LocalRepositoryImpl"

    /**
     * Built once per repository with the same context and sdkInstance, so every write and read of
     * a row uses the same conversion.
     */
    private val marshallingHelper = MarshallingHelper(context, sdkInstance)

    /**
     * Returns -1 when no job id has been saved yet, so callers can tell "never scheduled" apart
     * from any real id.
     */
    override fun getLastScheduledJobId(): Int {
        sdkInstance.logger.log { "$tag getLastScheduledJobId() : " }

        val lastScheduledJobId =
            dataAccessor.preference.getInt("evl_trg_last_scheduled_job", -1)

        sdkInstance.logger.log {
            "$tag getLastScheduledJobId() : lastScheduledJobId = $lastScheduledJobId"
        }

        return lastScheduledJobId
    }

    /**
     * Overwrites the single stored value under the same key that getLastScheduledJobId reads, so
     * only the latest id is kept.
     */
    override fun saveLastScheduledJobId(scheduledJobId: Int) {
        sdkInstance.logger.log { "$tag saveLastScheduledJobId() : $scheduledJobId" }

        dataAccessor.preference.putInt(
            "evl_trg_last_scheduled_job",
            scheduledJobId
        )
    }

    /**
     * A failure in either the conversion or the insert is only logged, so the caller cannot tell
     * whether the row was stored.
     */
    override fun insertCampaign(campaignEntity: TriggerCampaignEntity) {
        try {
            sdkInstance.logger.log { "$tag saveCampaignForModule() : $campaignEntity" }

            dataAccessor.dbAdapter.insert(
                "TRIGGERED_CAMPAIGN_PATHS",
                marshallingHelper.toContentValues(campaignEntity)
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag saveCampaignForModule() : " }
        }
    }

    /**
     * Reads full rows through the shared projection so that toCampaignEntity finds each column at
     * the index it expects.
     */
    override fun getCampaignsForModule(module: CampaignModule): List<TriggerCampaignEntity> {
        sdkInstance.logger.log { "$tag getActiveCampaignsForModule() : $module" }

        var campaigns: List<TriggerCampaignEntity> = emptyList()
        var cursor: Cursor? = null

        try {
            // The filter uses module.toString(), while toContentValues stores campaignModule.name,
            // so the two must give the same string or no rows match.
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    PROJECTION_TRIGGERED_CAMPAIGN_PATHS,
                    WhereClause("module = ? ", arrayOf(module.toString()))
                )
            )

            // campaigns is assigned only after the whole loop finishes. A row that fails to
            // convert is logged and skipped, so the other campaigns of the module are still
            // returned.
            if (cursor != null && cursor.moveToFirst()) {
                campaigns = ArrayList<TriggerCampaignEntity>().apply {
                    do {
                        try {
                            val campaignEntity = marshallingHelper.toCampaignEntity(cursor)
                            add(campaignEntity)
                        } catch (e: Throwable) {
                            sdkInstance.logger.log(LogLevel.ERROR, e) {
                                "$tag getActiveCampaignsForModule() : "
                            }
                        }
                    } while (cursor.moveToNext())
                }
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag getActiveCampaignsForModule() : " }
        } finally {
            cursor?.close()
        }
        // An empty list is returned for no rows, a null cursor or a failed query alike.
        return campaigns
    }

    /**
     * Removes every row of the given module; any other module's rows are kept.
     */
    override fun deleteCampaignsForModule(module: CampaignModule) {
        try {
            sdkInstance.logger.log { "$tag deleteAllCampaignsForModule() : $module" }

            dataAccessor.dbAdapter.delete(
                "TRIGGERED_CAMPAIGN_PATHS",
                WhereClause("module = ? ", arrayOf(module.toString()))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag deleteAllCampaignsForModule() : " }
        }
    }

    /**
     * Rewrites every column of the row whose campaign_id matches. If no such row exists, nothing
     * changes and nothing is inserted.
     */
    override fun updateCampaign(campaignEntity: TriggerCampaignEntity) {
        try {
            sdkInstance.logger.log { "$tag updateCampaignForModule() : $campaignEntity" }

            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                marshallingHelper.toContentValues(campaignEntity),
                WhereClause("campaign_id = ?", arrayOf<String>(campaignEntity.campaignId))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag updateCampaignForModule() : " }
        }
    }

    override fun deleteCampaign(campaignId: String) {
        try {
            sdkInstance.logger.log { "$tag deleteCampaign() : $campaignId" }

            dataAccessor.dbAdapter.delete(
                "TRIGGERED_CAMPAIGN_PATHS",
                WhereClause("campaign_id = ?", arrayOf<String>(campaignId))
            )
        } catch (t: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag deleteCampaign() : " }
        }
    }

    /**
     * Returns the job ids of all rows of the module, for example [3, 7] for two rows, or an empty
     * list when there are no rows.
     */
    override fun getJobIds(module: CampaignModule): List<Int> {
        sdkInstance.logger.log { "$tag getAllJobIdsForModule() : $module" }

        var list: List<Int> = emptyList()
        var cursor: Cursor? = null

        try {
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    arrayOf<String>("job_id"),
                    WhereClause("module = ? ", arrayOf<String>(module.toString()))
                )
            )

            // The projection holds only job_id, which is why the loop reads column 0.
            if (cursor != null && cursor.moveToFirst()) {
                list = ArrayList()
                do {
                    (list as ArrayList<Int>).add(
                        cursor.getInt(0)
                    )
                } while (cursor.moveToNext())
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag getAllJobIdsForModule() : " }
            // Resets the list so that ids gathered before a mid-loop failure are not returned as
            // if they were complete.
            list = emptyList()
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * Reports whether at least one row with this campaign_id exists. A failed query is treated as
     * "not found".
     */
    override fun hasCampaign(campaignId: String): Boolean {
        sdkInstance.logger.log { "$tag isCampaignPathExist() : $campaignId" }

        var cursor: Cursor? = null

        try {
            cursor = dataAccessor.dbAdapter.query(
                "TRIGGERED_CAMPAIGN_PATHS",
                QueryParams(
                    PROJECTION_TRIGGERED_CAMPAIGN_PATHS,
                    WhereClause("campaign_id = ? ", arrayOf<String>(campaignId))
                )
            )
            if (cursor != null && cursor.moveToFirst()) {
                sdkInstance.logger.log { "$tag isCampaignPathExist() : path for $campaignId exists" }
                // Returning from inside try still runs the finally block, so the cursor is closed
                // on this path too.
                return true
            }
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag isCampaignPathExist() : " }
        } finally {
            cursor?.close()
        }

        sdkInstance.logger.log { "$tag isCampaignPathExist() : path for $campaignId not exists" }

        return false
    }

    /**
     * Only the campaign_expiry_time column is changed; all other columns of the matched row stay
     * as stored.
     */
    override fun updateExpiryTimeForCampaign(campaignId: String, expiryTime: Long) {
        try {
            sdkInstance.logger.log { "$tag updateExpiryTimeForCampaign() : $campaignId, $expiryTime" }

            val cv = ContentValues()
            cv.put("campaign_expiry_time", expiryTime)

            dataAccessor.dbAdapter.update(
                "TRIGGERED_CAMPAIGN_PATHS",
                cv,
                WhereClause("campaign_id = ?", arrayOf<String>(campaignId))
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag updateExpiryTimeForCampaign() : " }
        }
    }

    /**
     * Sets primary_event_time for the matched row. With no try/catch here, a database failure
     * propagates to the caller.
     */
    override fun updateCampaignTime(campaignId: String, time: Long) {
        val cv = ContentValues()
        cv.put("primary_event_time", time)
        dataAccessor.dbAdapter.update(
            "TRIGGERED_CAMPAIGN_PATHS", cv, WhereClause("campaign_id = ?", arrayOf(campaignId))
        )
    }

    /**
     * Deletes every row that carries this job id, matched as a string. Exceptions are not caught.
     */
    override fun deleteCampaignByJobId(jobId: Int) {
        dataAccessor.dbAdapter.delete(
            "TRIGGERED_CAMPAIGN_PATHS", WhereClause("job_id = ?", arrayOf(jobId.toString()))
        )
    }

    /**
     * Counts rows across all modules. The Long count is narrowed to Int.
     */
    override fun getCampaignCount(): Int =
        dataAccessor.dbAdapter.queryNumEntries("TRIGGERED_CAMPAIGN_PATHS").toInt()
}
