// Stand-in for the MoEngage SDK's DbAdapter: the instance's SQLite database (plain or encrypted
// name by the instance's storage setting) with the tables the SDK's repositories use.
package com.moengage.core.internal.storage.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.storage.getEncryptedDatabaseName
import com.moengage.core.internal.storage.getInteractionsDatabaseName

class DbAdapter internal constructor(context: Context, private val sdkInstance: SdkInstance) {

    private val helper = object : SQLiteOpenHelper(
        context,
        if (sdkInstance.initConfig.storageSecurityConfig.storageEncryptionConfig.isStorageEncryptionEnabled) {
            getEncryptedDatabaseName(sdkInstance.instanceMeta)
        } else {
            getInteractionsDatabaseName(sdkInstance.instanceMeta)
        },
        null,
        DATABASE_VERSION
    ) {
        override fun onCreate(db: SQLiteDatabase) {
            TABLES.forEach { db.execSQL(it) }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
            TABLES.forEach { db.execSQL(it.replace("CREATE TABLE ", "CREATE TABLE IF NOT EXISTS ")) }
        }
    }

    fun insert(tableName: String, contentValues: ContentValues): Long =
        helper.writableDatabase.insert(tableName, null, contentValues)

    fun query(tableName: String, queryParams: QueryParams): Cursor = helper.readableDatabase.query(
        tableName,
        queryParams.projection,
        queryParams.whereClause?.selection,
        queryParams.whereClause?.selectionArgs,
        queryParams.groupBy,
        queryParams.having,
        queryParams.orderBy,
        if (queryParams.limit != -1) queryParams.limit.toString() else null
    )

    fun read(tableName: String, queryParams: QueryParams): Cursor = query(tableName, queryParams)

    fun update(tableName: String, contentValues: ContentValues, whereClause: WhereClause?): Int =
        helper.writableDatabase.update(tableName, contentValues, whereClause?.selection, whereClause?.selectionArgs)

    fun updateDbRecords(tableName: String, contentValues: ContentValues, whereClause: WhereClause?): Int =
        update(tableName, contentValues, whereClause)

    fun delete(tableName: String, whereClause: WhereClause?): Int =
        helper.writableDatabase.delete(tableName, whereClause?.selection, whereClause?.selectionArgs)

    fun queryNumEntries(tableName: String): Long =
        android.database.DatabaseUtils.queryNumEntries(helper.readableDatabase, tableName)

    fun close() = helper.close()

    private companion object {
        const val DATABASE_VERSION = 2
        val TABLES = listOf(
            "CREATE TABLE DATAPOINTS (_id INTEGER PRIMARY KEY AUTOINCREMENT, gtime INTEGER, details TEXT)",
            "CREATE TABLE BATCH_DATA (_id INTEGER PRIMARY KEY AUTOINCREMENT, batch_data TEXT, " +
                "retry_count INTEGER DEFAULT 0, retry_reason TEXT)",
            "CREATE TABLE ATTRIBUTE_CACHE (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, value TEXT, " +
                "last_tracked_time INTEGER, datatype TEXT)",
            "CREATE TABLE DEVICE_ATTRIBUTES (_id INTEGER PRIMARY KEY AUTOINCREMENT, attribute_name TEXT, " +
                "attribute_value TEXT)",
            "CREATE TABLE KEY_VALUE_STORE (_id INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT UNIQUE, value TEXT, " +
                "timestamp INTEGER)",
            "CREATE TABLE TRIGGERED_CAMPAIGN_PATHS (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, " +
                "module TEXT, trigger_campaign_path TEXT, primary_event_time INTEGER, campaign_expiry_time INTEGER, " +
                "time_for_secondary_event INTEGER, job_id INTEGER, last_primary_event TEXT)",
            "CREATE TABLE INAPP_V3 (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT UNIQUE, type TEXT, " +
                "status TEXT, state TEXT, priority INTEGER, last_updated_time INTEGER, template_type TEXT, " +
                "deletion_time INTEGER, last_received_time INTEGER, campaign_meta TEXT)",
            "CREATE TABLE MOE_PUSH_CAMPAIGNS (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, ttl INTEGER, payload TEXT)",
            "CREATE TABLE PUSH_REPOST_CAMPAIGNS (_id INTEGER PRIMARY KEY AUTOINCREMENT, campaign_id TEXT, payload TEXT, " +
                "expiry_time INTEGER)"
        )
    }
}
