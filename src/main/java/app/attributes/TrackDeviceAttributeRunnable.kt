package app.attributes

import android.content.Context
import com.google.android.material.R
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.logger.Logger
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
        val deviceAttributeHandler = dataTrackingHandler.d
        try {
            Logger.d(deviceAttributeHandler.a.d, 0, null, null,
                    { "trackDeviceAttribute() : will track device attribute: ${attribute.b}, force track: $forceTrack" }, 7)
            // If S0 fails or the type is not DEVICE, nothing happens and nothing is logged.
            if (R.style.S0(context, deviceAttributeHandler.a) && attribute.d == AttributeType.DEVICE) {
                val value = attribute.c
                // Only primitive and string values are tracked as device attributes.
                if (value is String || value is Int || value is Long || value is Double
                        || value is Float || value is Boolean) {
                    // Values are kept as toString() text, so Int 1 and String "1" give the same
                    // text.
                    val deviceAttribute = DeviceAttribute(attribute.b, value.toString())
                    val repository = CoreInstanceProvider.i(context, deviceAttributeHandler.a)
                    val trackedAttribute = repository.L(deviceAttribute.a)
                    // The event is skipped only when forceTrack is off and the stored entry
                    // matches on both a and b. With forceTrack on, an unchanged value is sent
                    // again.
                    if (!forceTrack && trackedAttribute != null && deviceAttribute.a == trackedAttribute.a
                            && deviceAttribute.b == trackedAttribute.b) {
                        Logger.d(deviceAttributeHandler.a.d, 0, null, null,
                                { "trackDeviceAttribute() : attribute already tracked" }, 7)
                    } else {
                        Logger.d(deviceAttributeHandler.a.d, 0, null, null,
                                { "trackDeviceAttribute() : tracking device attribute" }, 7)
                        val payload = JSONObject()
                        payload.put(attribute.b, attribute.c)
                        R.style.O1(context, Event("EVENT_ACTION_DEVICE_ATTRIBUTE", payload), deviceAttributeHandler.a)
                        // b.k runs only after O1 returns, so a throw from O1 leaves the previously
                        // stored pair unchanged.
                        repository.b.k(deviceAttribute)
                    }
                }
            }
        } catch (e: Throwable) {
            Logger.d(deviceAttributeHandler.a.d, 1, e, null,
                    { "trackDeviceAttribute() : " }, 4)
        }
    }
}
