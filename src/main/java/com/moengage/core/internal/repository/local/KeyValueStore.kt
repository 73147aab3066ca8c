/*
 * Reads and updates single rows of the KEY_VALUE_STORE table by key. It maps between cursors and
 * KeyValueEntity through a MarshallingHelper built from the same SdkInstance. Both calls catch
 * every Throwable and log it with the tag, so callers get null or no change instead of an
 * exception.
 */
package com.moengage.core.internal.repository.local

import android.content.Context
import android.database.Cursor
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.QueryParams
import com.moengage.core.internal.model.database.WhereClause
import com.moengage.core.internal.model.database.entity.KeyValueEntity
import com.moengage.core.internal.storage.database.DbAdapter
import com.moengage.core.internal.storage.database.contract.PROJECTION_KEY_VALUE_STORE

class KeyValueStore internal constructor(private val context: Context, private val dbAdapter: DbAdapter, private val sdkInstance: SdkInstance) {

    val tag = "Core_KeyValueStore"

    private val marshallingHelper = MarshallingHelper(context, sdkInstance)

    /**
     * Returns the first row whose key column equals key. It returns null when there is no such
     * row, when the cursor is null, or when reading fails, and it closes the cursor on each of
     * these paths.
     */
    fun get(key: String): KeyValueEntity? {
        var cursor: Cursor? = null
        try {
            cursor = dbAdapter.read("KEY_VALUE_STORE",
                QueryParams(PROJECTION_KEY_VALUE_STORE, WhereClause("key = ? ", arrayOf(key))))
            if (cursor != null && cursor.moveToFirst()) {
                val entity = marshallingHelper.toKeyValueEntity(cursor)
                cursor.close()
                return entity
            } else {
                cursor?.close()
            }
        } catch (e: Throwable) {
            sdkInstance.logger.print(LogLevel.ERROR, e) { "$tag get() : " }
            cursor?.close()
        }
        return null
    }

    fun update(entity: KeyValueEntity) {
        try {
            val value = marshallingHelper.keyValueEntityToContentValues(entity)
            // Only rows whose key matches entity.key are changed, and the ContentValues are built
            // from the whole entity.
            dbAdapter.updateDbRecords("KEY_VALUE_STORE", value, WhereClause("key = ? ", arrayOf(entity.key)))
        } catch (e: Throwable) {
            sdkInstance.logger.print(LogLevel.ERROR, e) { "$tag update() : " }
        }
    }
}
