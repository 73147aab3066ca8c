// Stand-in for the MoEngage SDK's UserAttributeHandler: validates user attributes and tracks a
// changed value once, caching the last value tracked.
package com.moengage.core.internal.data.userattributes

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.isDataTrackingEnabled
import com.moengage.core.internal.data.writeDataPointToStorage
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.AttributeType
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.database.entity.AttributeEntity
import com.moengage.core.internal.utils.ISO8601Utils
import com.moengage.core.model.GeoLocation
import org.json.JSONObject
import java.util.Date

class UserAttributeHandler(val sdkInstance: com.moengage.core.internal.model.SdkInstance) {
    private val tag = "Core_UserAttributeHandler"

    fun isValidAttribute(value: Any?): Boolean = when (value) {
        null -> false
        is String -> value.isNotBlank()
        is Number, is Boolean, is Date, is GeoLocation -> true
        else -> false
    }

    fun getDataType(value: Any): AttributeType = com.moengage.core.internal.data.getDataTypeForAttribute(value)

    fun trackUserAttribute(context: Context, attribute: Attribute) {
        if (!isDataTrackingEnabled(context, sdkInstance)) return
        if (!isValidAttribute(attribute.value)) {
            sdkInstance.logger.log(LogLevel.WARN) { "$tag trackUserAttribute() : invalid attribute $attribute" }
            return
        }
        val value = when (val v = attribute.value) {
            is Date -> ISO8601Utils.format(v)
            is GeoLocation -> "${v.latitude},${v.longitude}"
            else -> v.toString()
        }
        val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
        val cached = repository.getAttributeByName(attribute.name)
        if (cached != null && cached.value == value) {
            sdkInstance.logger.log { "$tag trackUserAttribute() : ${attribute.name} already tracked with this value" }
            return
        }
        val payload = JSONObject().put(attribute.name, if (attribute.value is Number || attribute.value is Boolean) attribute.value else value)
        writeDataPointToStorage(context, Event("EVENT_ACTION_USER_ATTRIBUTE", payload), sdkInstance)
        repository.addOrUpdateAttribute(
            AttributeEntity(attribute.name, value, System.currentTimeMillis(), attribute.dataType.name)
        )
        if (attribute.name == "USER_ATTRIBUTE_UNIQUE_ID") repository.setUserUniqueId(value)
    }
}
