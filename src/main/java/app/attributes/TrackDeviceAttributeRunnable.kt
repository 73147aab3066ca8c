package app.attributes

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.data.isDataTrackingEnabled
import com.moengage.core.internal.data.writeDataPointToStorage
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.AttributeType
import com.moengage.core.internal.model.DeviceAttribute
import com.moengage.core.internal.model.Event
import org.json.JSONObject

class TrackDeviceAttributeRunnable(
        private val dataTrackingHandler: DataTrackingHandler,
        private val context: Context,
        private val attribute: Attribute,
        private val forceTrack: Boolean) : Runnable {

    /**
     * Catches Throwable, so errors as well as exceptions are only logged.
     */
    override fun run() {
        try {
            dataTrackingHandler.sdkInstance.logger.log { "trackDeviceAttribute() : will track device attribute: ${attribute.name}, force track: $forceTrack" }
            // If isDataTrackingEnabled fails or the type is not DEVICE, nothing happens and nothing is logged.
            if (isDataTrackingEnabled(context, dataTrackingHandler.sdkInstance) && attribute.dataType == AttributeType.DEVICE) {
                val value = attribute.value
                // Only primitive and string values are tracked as device attributes.
                if (value is String || value is Int || value is Long || value is Double
                        || value is Float || value is Boolean) {
                    // Values are kept as toString() text, so Int 1 and String "1" give the same
                    // text.
                    val deviceAttribute = DeviceAttribute(attribute.name, value.toString())
                    val repository = CoreInstanceProvider.getRepository(context, dataTrackingHandler.sdkInstance)
                    val trackedAttribute = repository.getDeviceAttributeByName(deviceAttribute.name)
                    // The event is skipped only when forceTrack is off and the stored entry
                    // matches on both name and value. With forceTrack on, an unchanged value is sent
                    // again.
                    if (!forceTrack && trackedAttribute != null && deviceAttribute.name == trackedAttribute.name
                            && deviceAttribute.value == trackedAttribute.value) {
                        dataTrackingHandler.sdkInstance.logger.log { "trackDeviceAttribute() : attribute already tracked" }
                    } else {
                        dataTrackingHandler.sdkInstance.logger.log { "trackDeviceAttribute() : tracking device attribute" }
                        val payload = JSONObject()
                        payload.put(attribute.name, attribute.value)
                        writeDataPointToStorage(context, Event("EVENT_ACTION_DEVICE_ATTRIBUTE", payload), dataTrackingHandler.sdkInstance)
                        // addOrUpdateDeviceAttribute runs only after writeDataPointToStorage returns, so a throw from
                        // writeDataPointToStorage leaves the previously
                        // stored pair unchanged.
                        repository.addOrUpdateDeviceAttribute(deviceAttribute)
                    }
                }
            }
        } catch (e: Throwable) {
            dataTrackingHandler.sdkInstance.logger.log(LogLevel.ERROR, e) { "trackDeviceAttribute() : " }
        }
    }
}
