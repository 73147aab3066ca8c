/*
 * Moves stored push campaign rows from an unencrypted database into an encrypted one, one table at
 * a time. For each table it reads every row through the unencrypted adapter and turns each row
 * into insert values with the encrypted marshalling helper. It then writes those values through
 * the encrypted adapter and deletes the source row by its key. Errors are caught and logged per
 * table, using the encrypted instance's logger.
 */
package com.moengage.pushbase.internal.repository.local

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.database.DbAdapter

internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    val unencryptedDbAdapter: DbAdapter,
    val encryptedDbAdapter: DbAdapter
) {
    private val tag = "PushBase_8.1.0_DatabaseMigrationHelper"

    private val unencryptedMarshallingHelper =
        MarshallingHelper(context, unencryptedSdkInstance)

    private val encryptedMarshallingHelper = MarshallingHelper(context, encryptedSdkInstance)

    /**
     * Runs the campaign table before the repost table; because each step catches its own errors, a
     * failure in the first still lets the second run.
     */
    fun migrateData() {
        migrateCampaignListTable()
        migratePushRepostCampaignsTable()
    }

    private fun migrateCampaignListTable() {
        try {
            encryptedSdkInstance.logger.log {
                "$tag migrateCampaignListTable() : will migrate data"
            }

            // Reads every row of the table, with no filter, so one call migrates the whole table.
            val campaignBundleList = unencryptedDbAdapter.query(
                QueryBuilder
                    .table(DbContract.CampaignTable.TABLE_NAME)
                    .build()
            )

            campaignBundleList.forEach {
                // Values are built with the encrypted instance's helper, so the row is prepared
                // for the encrypted database before the insert.
                val values = encryptedMarshallingHelper.campaignListMigrationValues(it)
                encryptedDbAdapter.insert(
                    UpdateBuilder.table(DbContract.CampaignTable.TABLE_NAME)
                        .contentValues(values)
                        .build()
                )

                // Deleting only after the insert means a row leaves the unencrypted table once its
                // copy was written; if any step throws, the loop stops and rows not yet reached
                // stay where they were.
                unencryptedDbAdapter.delete(
                    DeleteBuilder.table(DbContract.CampaignTable.TABLE_NAME)
                        .whereArgs("${DbContract.CampaignTable.CAMPAIGN_ID} = ?", it.campaignId)
                        .build()
                )
            }

            encryptedSdkInstance.logger.log {
                "$tag migrateCampaignListTable() : migration completed"
            }
        } catch (e: Exception) {
            encryptedSdkInstance.logger.log(
                LogLevel.ERROR,
                throwable = e
            ) {
                "$tag migrateCampaignListTable() : "
            }
        }
    }

    private fun migratePushRepostCampaignsTable() {
        try {
            encryptedSdkInstance.logger.log {
                "$tag migratePushRepostCampaignsTable() : will migrate data"
            }

            val pushRepostList = unencryptedDbAdapter.query(
                QueryBuilder.table(DbContract.PushRepostTable.TABLE_NAME).build()
            )

            pushRepostList.forEach {
                val values = encryptedMarshallingHelper.pushRepostCampaignsMigrationValues(it)
                encryptedDbAdapter.insert(
                    UpdateBuilder.table(DbContract.PushRepostTable.TABLE_NAME)
                        .contentValues(values).build()
                )

                // The numeric id is turned into a string because the selection argument is passed
                // as text.
                unencryptedDbAdapter.delete(
                    DeleteBuilder.table(DbContract.PushRepostTable.TABLE_NAME)
                        .whereArgs(
                            "${DbContract.PushRepostTable.ID} = ?",
                            it.id.toString()
                        ).build()
                )
            }

            encryptedSdkInstance.logger.log {
                "$tag migratePushRepostCampaignsTable() : migration completed"
            }
        } catch (throwable: Throwable) {
            encryptedSdkInstance.logger.log(LogLevel.ERROR, throwable) {
                "$tag migratePushRepostCampaignsTable() : "
            }
        }
    }
}
