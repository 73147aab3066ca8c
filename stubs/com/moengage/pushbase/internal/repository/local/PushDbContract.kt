// Stand-in for the MoEngage SDK's push-base database layer used by its migration: the table
// contract, small query/insert/delete builders over the core DbAdapter, and the row-to-values
// marshalling of the two push tables.
package com.moengage.pushbase.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.storage.database.DbAdapter

internal object DbContract {
    object CampaignTable {
        const val TABLE_NAME = "MOE_PUSH_CAMPAIGNS"
        const val CAMPAIGN_ID = "campaign_id"
        const val TTL = "ttl"
        const val PAYLOAD = "payload"
    }

    object PushRepostTable {
        const val TABLE_NAME = "PUSH_REPOST_CAMPAIGNS"
        const val ID = "_id"
        const val CAMPAIGN_ID = "campaign_id"
        const val PAYLOAD = "payload"
        const val EXPIRY_TIME = "expiry_time"
    }
}

/** One stored row: its row id, its campaign id (blank when the table has none) and its columns. */
internal class DbRow(val id: Long, val campaignId: String, val values: ContentValues)

internal class DbQuery(val tableName: String, val queryParams: QueryParams)

internal class DbInsert(val tableName: String, val contentValues: ContentValues)

internal class DbDelete(val tableName: String, val whereClause: WhereClause?)

internal class QueryBuilder private constructor(private val tableName: String) {
    private var whereClause: WhereClause? = null

    fun whereArgs(selection: String, vararg args: String) = apply { whereClause = WhereClause(selection, arrayOf(*args)) }

    fun build() = DbQuery(tableName, QueryParams(null, whereClause))

    companion object {
        fun table(tableName: String) = QueryBuilder(tableName)
    }
}

internal class UpdateBuilder private constructor(private val tableName: String) {
    private var contentValues = ContentValues()

    fun contentValues(values: ContentValues) = apply { contentValues = values }

    fun build() = DbInsert(tableName, contentValues)

    companion object {
        fun table(tableName: String) = UpdateBuilder(tableName)
    }
}

internal class DeleteBuilder private constructor(private val tableName: String) {
    private var whereClause: WhereClause? = null

    fun whereArgs(selection: String, vararg args: String) = apply { whereClause = WhereClause(selection, arrayOf(*args)) }

    fun build() = DbDelete(tableName, whereClause)

    companion object {
        fun table(tableName: String) = DeleteBuilder(tableName)
    }
}

internal fun DbAdapter.query(query: DbQuery): List<DbRow> {
    val rows = mutableListOf<DbRow>()
    query(query.tableName, query.queryParams).use { cursor ->
        while (cursor.moveToNext()) rows.add(cursor.toRow())
    }
    return rows
}

internal fun DbAdapter.insert(insert: DbInsert): Long = insert(insert.tableName, insert.contentValues)

internal fun DbAdapter.delete(delete: DbDelete): Int = delete(delete.tableName, delete.whereClause)

private fun Cursor.toRow(): DbRow {
    val values = ContentValues()
    for (i in 0 until columnCount) {
        val name = getColumnName(i)
        when (getType(i)) {
            Cursor.FIELD_TYPE_INTEGER -> values.put(name, getLong(i))
            Cursor.FIELD_TYPE_FLOAT -> values.put(name, getDouble(i))
            Cursor.FIELD_TYPE_NULL -> values.putNull(name)
            else -> values.put(name, getString(i))
        }
    }
    return DbRow(values.getAsLong("_id") ?: -1L, values.getAsString("campaign_id") ?: "", values)
}

/** The columns a migrated row keeps; the row id is left for the new table to give. */
internal class MarshallingHelper(private val context: Context, private val sdkInstance: SdkInstance) {

    fun campaignListMigrationValues(row: DbRow) = ContentValues().apply {
        put(DbContract.CampaignTable.CAMPAIGN_ID, row.campaignId)
        put(DbContract.CampaignTable.TTL, row.values.getAsLong(DbContract.CampaignTable.TTL))
        put(DbContract.CampaignTable.PAYLOAD, row.values.getAsString(DbContract.CampaignTable.PAYLOAD))
    }

    fun pushRepostCampaignsMigrationValues(row: DbRow) = ContentValues().apply {
        put(DbContract.PushRepostTable.CAMPAIGN_ID, row.campaignId)
        put(DbContract.PushRepostTable.PAYLOAD, row.values.getAsString(DbContract.PushRepostTable.PAYLOAD))
        put(DbContract.PushRepostTable.EXPIRY_TIME, row.values.getAsLong(DbContract.PushRepostTable.EXPIRY_TIME))
    }
}
