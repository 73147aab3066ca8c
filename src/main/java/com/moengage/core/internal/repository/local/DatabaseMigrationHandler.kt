/*
 * Copies the rows of five core tables from the plain database into the encrypted one, then empties
 * each plain table. migrate() runs the tables one after another, and each table goes through
 * migrateTable. migrateTable reads every row with the plain adapter, turns the row into an entity
 * with the unencrypted marshalling helper, turns that entity back into ContentValues with the
 * encrypted helper, and inserts it with the encrypted adapter. Log text comes from small Function0
 * objects that read the handler's tag.
 */
package com.moengage.core.internal.repository.local

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import android.content.ContentValues
import android.database.Cursor
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.PROJECTION_ATTRIBUTE_CACHE
import com.moengage.core.internal.storage.database.contract.PROJECTION_BATCH_DATA
import com.moengage.core.internal.storage.database.contract.PROJECTION_DATAPOINTS
import com.moengage.core.internal.storage.database.contract.PROJECTION_DEVICE_ATTRIBUTES
import com.moengage.core.internal.storage.database.contract.PROJECTION_KEY_VALUE_STORE

/**
 * Both SdkInstance values feed a MarshallingHelper, but only the encrypted instance's logger
 * writes the migration logs.
 */
internal class DatabaseMigrationHandler(
    context: Context,
    unencryptedSdkInstance: SdkInstance,
    private val encryptedSdkInstance: SdkInstance,
    private val unencryptedDbAdapter: DbAdapter,
    private val encryptedDbAdapter: DbAdapter
) {

    /**
     * Public so the Migrate…Log classes can prefix their messages with it. The text differs from
     * the class name, so log filters must match this string.
     */
    val tag = "Core_DatabaseMigrationHelper"

    /**
     * Reads rows from the plain database cursor into entities.
     */
    private val unencryptedMarshallingHelper = MarshallingHelper(context, unencryptedSdkInstance)

    /**
     * Turns entities into ContentValues for the encrypted database.
     */
    private val encryptedMarshallingHelper = MarshallingHelper(context, encryptedSdkInstance)

    /** Moves every core table's rows from the plain database to the encrypted one. */
    fun migrate() {
        // Each table is handled in its own try block, so a failure in one table is logged and the
        // following tables still run.
        migrateDataPointsTable()
        migrateBatchDataTable()
        migrateAttributeCacheTable()
        migrateDeviceAttributesTable()
        migrateKeyValueStoreTable()
    }

    /**
     * Log1, Log2 and Log3 fill the start, done and error messages, in that order. The lambda maps
     * one plain row to encrypted values.
     */
    private fun migrateDataPointsTable() = migrateTable(
        "DATAPOINTS", PROJECTION_DATAPOINTS, MigrateDataPointsTableLog1(this), MigrateDataPointsTableLog2(this),
        MigrateDataPointsTableLog3(this)
    ) { encryptedMarshallingHelper.dataPointEntityToContentValues(unencryptedMarshallingHelper.toDataPointEntity(it)) }

    private fun migrateBatchDataTable() = migrateTable(
        "BATCH_DATA", PROJECTION_BATCH_DATA, MigrateBatchDataTableLog1(this), MigrateBatchDataTableLog2(this),
        MigrateBatchDataTableLog3(this)
    ) { encryptedMarshallingHelper.batchEntityToContentValues(unencryptedMarshallingHelper.toBatchEntity(it)) }

    private fun migrateAttributeCacheTable() = migrateTable(
        "ATTRIBUTE_CACHE", PROJECTION_ATTRIBUTE_CACHE, MigrateAttributeCacheTableLog1(this),
        MigrateAttributeCacheTableLog2(this), MigrateAttributeCacheTableLog3(this)
    ) { encryptedMarshallingHelper.attributeEntityToContentValues(unencryptedMarshallingHelper.toAttributeEntity(it)) }

    private fun migrateDeviceAttributesTable() = migrateTable(
        "DEVICE_ATTRIBUTES", PROJECTION_DEVICE_ATTRIBUTES, MigrateDeviceAttributesTableLog1(this),
        MigrateDeviceAttributesTableLog2(this), MigrateDeviceAttributesTableLog3(this)
    ) { encryptedMarshallingHelper.deviceAttributeToContentValues(unencryptedMarshallingHelper.toDeviceAttribute(it)) }

    private fun migrateKeyValueStoreTable() = migrateTable(
        "KEY_VALUE_STORE", PROJECTION_KEY_VALUE_STORE, MigrateKeyValueStoreTableLog1(this),
        MigrateKeyValueStoreTableLog2(this), MigrateKeyValueStoreTableLog3(this)
    ) { encryptedMarshallingHelper.keyValueEntityToContentValues(unencryptedMarshallingHelper.toKeyValueEntity(it)) }

    /**
     * Copies all rows, then deletes from the plain table. If any step throws, rows already
     * inserted stay in the encrypted table and the plain table keeps all its rows, because the
     * delete runs only after the loop finishes.
     */
    private fun migrateTable(
        table: String,
        projection: Array<String>,
        startLog: () -> String?,
        doneLog: () -> String?,
        errorLog: () -> String?,
        toEncryptedValues: (Cursor) -> ContentValues
    ) {
        // Declared outside try so finally can close it. It stays null if the query throws, and the
        // safe call then skips close.
        var cursor: Cursor? = null
        try {
            // A null message from the log function is logged as an empty string.
            encryptedSdkInstance.logger.log { startLog() ?: "" }
            // Passes no where clause, so the projection columns of every row are read.
            cursor = unencryptedDbAdapter.query(table, QueryParams(projection, null))
            // Each row is converted while the cursor points at it, so toEncryptedValues must read
            // the current position without moving the cursor. For example, a table with 3 rows
            // gives 3 inserts.
            while (cursor.moveToNext()) {
                encryptedDbAdapter.insert(table, toEncryptedValues(cursor))
            }
            // Reached only when every insert returned without throwing. The null where clause
            // applies the delete to the whole table.
            unencryptedDbAdapter.delete(table, null)
            encryptedSdkInstance.logger.log { doneLog() ?: "" }
        } catch (t: Throwable) {
            // Catches Throwable, not only Exception, so even errors are logged with the table's
            // Log3 prefix and migrate() goes on to the next table.
            encryptedSdkInstance.logger.log(LogLevel.ERROR, t) { errorLog() ?: "" }
        } finally {
            // Closes the cursor on success and on failure alike.
            cursor?.close()
        }
    }
}
