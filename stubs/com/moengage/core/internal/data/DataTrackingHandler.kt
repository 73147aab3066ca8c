// Stand-in for the MoEngage SDK's DataTrackingHandler: turns tracked events into data points and
// batches them.
package com.moengage.core.internal.data

import android.content.Context
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance

class DataTrackingHandler internal constructor(val sdkInstance: SdkInstance) {
    private val tag = "Core_DataTrackingHandler"

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        if (eventName.isBlank()) return
        if (!isDataTrackingEnabled(context, sdkInstance)) {
            sdkInstance.logger.log { "$tag trackEvent() : data tracking disabled, $eventName dropped" }
            return
        }
        val event = Event(eventName, properties.toJson())
        writeDataPointToStorage(context, event, sdkInstance)
        com.moengage.core.internal.triggerevaluator.TriggerEvaluatorManager.onEventTracked(context, sdkInstance, event)
        val reportsHandler = CoreInstanceProvider.getReportsHandler(sdkInstance)
        val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
        if (!properties.shouldBatchEvent ||
            repository.getDataPointCount() >= sdkInstance.remoteConfig.dataTrackingConfig.eventBatchCount
        ) {
            reportsHandler.batchData(context)
            reportsHandler.syncData(context)
        }
    }
}

/** Tracks a device attribute once per value, unless forced. */
internal fun DataTrackingHandler.trackDeviceAttribute(context: Context, attribute: com.moengage.core.internal.model.Attribute, forceTrack: Boolean) {
    sdkInstance.taskHandler.submit(
        com.moengage.core.internal.executor.Job(
            "TRACK_DEVICE_ATTRIBUTE", false, app.attributes.TrackDeviceAttributeRunnable(this, context, attribute, forceTrack)
        )
    )
}

/** Tracking is allowed while the SDK and the app are enabled. */
internal fun isDataTrackingEnabled(context: Context, sdkInstance: SdkInstance): Boolean =
    sdkInstance.remoteConfig.isAppEnabled &&
        CoreInstanceProvider.getRepository(context, sdkInstance).isSdkEnabled()

/** Stores the event as a data point of the next batch. */
internal fun writeDataPointToStorage(context: Context, event: Event, sdkInstance: SdkInstance) {
    sdkInstance.logger.log { "Core_DataUtils writeDataPointToStorage() : $event" }
    CoreInstanceProvider.getRepository(context, sdkInstance).addEvent(event)
}

/** The attribute type the value is tracked as. */
internal fun getDataTypeForAttribute(value: Any): com.moengage.core.internal.model.AttributeType = when (value) {
    is java.util.Date -> com.moengage.core.internal.model.AttributeType.TIMESTAMP
    is com.moengage.core.model.GeoLocation -> com.moengage.core.internal.model.AttributeType.LOCATION
    else -> com.moengage.core.internal.model.AttributeType.GENERAL
}
