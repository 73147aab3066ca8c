/*
 * Converts the core's database entities to ContentValues for writes and rebuilds them from Cursor
 * rows for reads. Each value-bearing column goes through encryptData on the way in and decryptData
 * on the way out, both given the held context and SdkInstance, while names, types and timestamps
 * are stored as they are. Reads go by fixed column positions, so each query's projection must list
 * columns in the order the matching reader expects. An entity id of -1 keeps _id out of the
 * written values.
 */
package com.moengage.core.internal.repository.local

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.model.database.entity.BatchEntity
import com.moengage.core.internal.model.database.entity.DataPointEntity
import com.moengage.core.internal.model.database.entity.KeyValueEntity
import com.moengage.core.internal.storage.decryptData
import com.moengage.core.internal.storage.encryptData
import org.json.JSONObject

internal class MarshallingHelper(private val context: Context, private val sdkInstance: SdkInstance) {

    /**
     * Only the value goes through encryptData; attribute_name stays readable in the table.
     */
    fun deviceAttributeToContentValues(deviceAttribute: DeviceAttribute): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("attribute_name", deviceAttribute.name)
        val attributeValue = encryptData(context, sdkInstance, deviceAttribute.value)
        contentValues.put("attribute_value", attributeValue)
        return contentValues
    }

    /**
     * Column 0 is skipped; the name is read from position 1 and the encrypted value from 2.
     */
    fun toDeviceAttribute(cursor: Cursor): DeviceAttribute {
        val attributeName = cursor.getString(1)
        val attributeValue = decryptData(context, sdkInstance, cursor.getString(2))
        return DeviceAttribute(attributeName, attributeValue)
    }

    fun attributeEntityToContentValues(attributeEntity: AttributeEntity): ContentValues {
        val contentValues = ContentValues()
        contentValues.put("name", attributeEntity.name)
        val attributeValue = encryptData(context, sdkInstance, attributeEntity.value)
        contentValues.put("value", attributeValue)
        contentValues.put("last_tracked_time", attributeEntity.lastTrackedTime)
        contentValues.put("datatype", attributeEntity.dataType)
        return contentValues
    }

    /**
     * Expects name, value, last_tracked_time and datatype at positions 1 to 4, with only value
     * decrypted.
     */
    fun toAttributeEntity(cursor: Cursor): AttributeEntity {
        val attributeName = cursor.getString(1)
        val attributeValue = decryptData(context, sdkInstance, cursor.getString(2))
        val lastTrackedTime = cursor.getLong(3)
        val dataType = cursor.getString(4)
        return AttributeEntity(attributeName, attributeValue, lastTrackedTime, dataType)
    }

    fun dataPointEntityToContentValues(dataPointEntity: DataPointEntity): ContentValues {
        val contentValues = ContentValues()

        // An id of -1 leaves _id out, so this write sets no _id; any other id, such as 42, is put
        // as given.
        if (dataPointEntity.id != -1L) {
            contentValues.put("_id", dataPointEntity.id)
        }

        contentValues.put("gtime", dataPointEntity.gtime)

        val details = encryptData(context, sdkInstance, dataPointEntity.details)
        contentValues.put("details", details)

        return contentValues
    }

    /**
     * Reads _id, gtime and the encrypted details from positions 0 to 2.
     */
    fun toDataPointEntity(eventCursor: Cursor): DataPointEntity {
        val id = eventCursor.getLong(0)
        val gtime = eventCursor.getLong(1)
        val details = decryptData(context, sdkInstance, eventCursor.getString(2))

        return DataPointEntity(id, gtime, details)
    }

    fun keyValueEntityToContentValues(keyValueEntity: KeyValueEntity): ContentValues {
        val contentValues = ContentValues()

        if (keyValueEntity.id != -1L) {
            contentValues.put("_id", keyValueEntity.id)
        }

        contentValues.put("key", keyValueEntity.key)

        val value = encryptData(context, sdkInstance, keyValueEntity.value)
        contentValues.put("value", value)

        contentValues.put(
                "timestamp",
                keyValueEntity.timestamp
        )

        return contentValues
    }

    /**
     * Position 3 holds the timestamp; the value at 2 is the only decrypted column.
     */
    fun toKeyValueEntity(keyValueCursor: Cursor): KeyValueEntity {
        val id = keyValueCursor.getLong(0)
        val key = keyValueCursor.getString(1)
        val value = decryptData(context, sdkInstance, keyValueCursor.getString(2))

        val timestamp = keyValueCursor.getLong(3)

        return KeyValueEntity(id, key, value, timestamp)
    }

    fun toBatchEntity(cursor: Cursor): BatchEntity {
        val id = cursor.getLong(0)

        val batchDataString = decryptData(context, sdkInstance, cursor.getString(1))
        // Parsing throws JSONException if the decrypted text is not a JSON object.
        val batchData = JSONObject(batchDataString)

        val retryCount = cursor.getInt(2)

        // A null retry_reason column becomes the empty JSON array text.
        val retryReasonsJsonString = cursor.getString(3) ?: "[]"
        return BatchEntity(id, batchData, retryCount, retryReasonsJsonString)
    }

    fun batchEntityToContentValues(batchEntity: BatchEntity): ContentValues {
        val contentValues = ContentValues()

        if (batchEntity.id != -1L) {
            contentValues.put("_id", batchEntity.id)
        }

        // The batch JSON is serialized to text before encryption and parsed back by toBatchEntity.
        val batchData = encryptData(context, sdkInstance, batchEntity.batchData.toString())
        contentValues.put("batch_data", batchData)

        contentValues.put(
                "retry_count",
                batchEntity.retryCount
        )

        contentValues.put(
                "retry_reason",
                batchEntity.retryReasonJsonString
        )

        return contentValues
    }
}
