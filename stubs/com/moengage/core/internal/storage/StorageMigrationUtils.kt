// Stand-in for MoEngage SDK storage helpers used when storage encryption is switched on or off.
package com.moengage.core.internal.storage

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.storage.database.DbAdapter

/** Encryption switched off: the encrypted preference and database are removed. */
internal fun clearEncryptedStorage(context: Context, sdkInstance: SdkInstance) {
    clearEncryptedSharedPreferences(context, sdkInstance)
    deleteEncryptedDatabase(context, sdkInstance)
}

/** Moves a table's rows unchanged (for tables whose values are not encrypted column by column). */
internal fun moveTableRows(fromDb: DbAdapter, toDb: DbAdapter, table: String) {
    var cursor: Cursor? = null
    try {
        cursor = fromDb.query(table, QueryParams(null, null))
        while (cursor.moveToNext()) {
            val values = ContentValues()
            for (i in 0 until cursor.columnCount) {
                val name = cursor.getColumnName(i)
                if (name == "_id") continue
                when (cursor.getType(i)) {
                    Cursor.FIELD_TYPE_INTEGER -> values.put(name, cursor.getLong(i))
                    Cursor.FIELD_TYPE_FLOAT -> values.put(name, cursor.getDouble(i))
                    Cursor.FIELD_TYPE_NULL -> values.putNull(name)
                    else -> values.put(name, cursor.getString(i))
                }
            }
            toDb.insert(table, values)
        }
        fromDb.delete(table, null)
    } finally {
        cursor?.close()
    }
}
