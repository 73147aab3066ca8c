/*
 * Exposes static entry points that record user attributes, events, a unique id and app status
 * against an SDK instance. Most calls resolve the default instance from SdkInstanceManager and
 * quietly return when there is none; the app-id variants look the instance up by id instead.
 * Attribute calls wrap the name, value and a detected data type in an Attribute and pass it to
 * trackUserAttribute. Every path ends by submitting a Job to the instance's taskHandler, so the
 * actual work runs there rather than in the caller's stack.
 */
package com.moengage.core.analytics

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.Properties
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.getDataTypeForAttribute
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Attribute
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.ISO8601Utils
import app.attributes.SetUniqueIdRunnable
import app.attributes.TrackUserAttributeRunnable
import app.events.TrackEventRunnable
import com.moengage.core.model.AppStatus
import java.util.Date

/**
 * @suppress
 *
 * Helper class for analytics operations.
 */
object MoEAnalyticsHelper {

    @JvmStatic
    fun trackUserAttribute(context: Context, attribute: Attribute, instance: SdkInstance) {
        // The controller lookup sits outside the try, so a failure there propagates to the caller;
        // here the only caller is setUserAttribute, whose own try catches it.
        val controller = CoreInstanceProvider.controllerFor(instance)
        try {
            val dataHandler = controller.dataHandler
            // The runnable gets the data handler and context up front, and submitting it returns
            // at once without waiting for the attribute to be stored.
            dataHandler.sdkInstance.taskHandler.submit(
                Job("TRACK_ATTRIBUTE", false, TrackUserAttributeRunnable(dataHandler, context, attribute))
            )
        } catch (t: Throwable) {
            controller.sdkInstance.logger.log(LogLevel.ERROR, t) { "Core_CoreController setUserAttribute() : " }
        }
    }

    @JvmStatic
    fun setUserAttribute(context: Context, attributeName: String, attributeValue: Any) {
        // With no default instance initialised, the attribute is dropped without any log.
        val instance = SdkInstanceManager.defaultInstance
        if (instance === null) {
            return
        }
        // Catches failures from data-type detection or job submission and logs them on the
        // instance's own logger instead of throwing to the app.
        try {
            trackUserAttribute(
                context,
                Attribute(
                    name = attributeName,
                    value = attributeValue,
                    dataType = getDataTypeForAttribute(attributeValue),
                ),
                instance
            )
        } catch (t: Throwable) {
            instance.logger.log(LogLevel.ERROR, t) { "Core_MoEAnalyticsHelper setUserAttribute() : " }
        }
    }

    /**
     * Sets user attribute for the SDK instance with the given app id.
     *
     * @param context Valid android context.
     * @param name Attribute name.
     * @param value Attribute value.
     * @param appId App id of the SDK instance.
     */
    @JvmStatic
    fun setUserAttributeWithAppId(
        context: Context,
        name: String,
        value: Any,
        appId: String
    ) {
        // An unknown app id drops the call; this method has no try, so other exceptions reach the
        // caller.
        val instance = SdkInstanceManager.getInstance(appId) ?: return
        trackUserAttribute(
            context,
            Attribute(
                name = name,
                value = value,
                dataType = getDataTypeForAttribute(value)
            ),
            instance
        )
    }

    @JvmStatic
    fun setUserAttributeISODate(
        context: Context,
        attributeName: String,
        attributeValue: String,
        appId: String
    ) {
        // Blank values are skipped entirely, and the outer catch keeps any failure from reaching
        // the app.
        try {
            if (attributeValue.isNotBlank()) {
                // A value that fails to parse is treated as not being an ISO date
                var isIsoDate = false
                try {
                    // The value counts as a date only if it parses with an epoch time of zero or
                    // more, so "1969-12-31T00:00:00Z", which gives negative milliseconds, is not
                    // stored.
                    if (attributeValue.isNotBlank() && ISO8601Utils.parse(attributeValue).time > -1) {
                        isIsoDate = true
                    }
                } catch (t: Throwable) {
                    Logger.print { "Core_CoreUtils isIsoDate() : $attributeValue is not an ISO date" }
                }
                if (isIsoDate) {
                    // The string is parsed again here, so the stored attribute is a Date and its
                    // data type is detected from a Date.
                    val date: Date = ISO8601Utils.parse(attributeValue)
                    setUserAttributeWithAppId(context, attributeName, date, appId)
                }
            }
        } catch (t: Throwable) {
            Logger.print(LogLevel.ERROR, t) { "Core_MoEAnalyticsHelper setUserAttributeISODate() : " }
        }
    }

    @JvmStatic
    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        val instance = SdkInstanceManager.defaultInstance ?: return
        // Event name and properties are handed to TrackEventRunnable unchanged, with no validation
        // here.
        instance.taskHandler.submit(Job("TRACK_EVENT", false, TrackEventRunnable(instance, context, eventName, properties)))
    }

    @JvmStatic
    fun setUserAttribute(context: Context, attributes: Map<String, Any>) {
        // Each entry becomes its own job. A failure on one entry is caught and logged inside
        // setUserAttribute, so the remaining entries are still sent.
        for ((name, value) in attributes) {
            setUserAttribute(context, name, value)
        }
    }

    @JvmStatic
    fun setUniqueId(context: Context, uniqueId: Any) {
        val instance = SdkInstanceManager.defaultInstance ?: return
        // The unique id is stored under the fixed name "USER_ATTRIBUTE_UNIQUE_ID", with its data
        // type detected from the value.
        val attribute = Attribute("USER_ATTRIBUTE_UNIQUE_ID", uniqueId, getDataTypeForAttribute(uniqueId))
        val dataHandler = CoreInstanceProvider.controllerFor(instance).dataHandler
        instance.taskHandler.submit(Job("SET_UNIQUE_ID", false, SetUniqueIdRunnable(dataHandler, context, attribute)))
    }

    @JvmStatic
    fun setAppStatus(context: Context, appStatus: AppStatus) {
        val instance = SdkInstanceManager.defaultInstance ?: return
        // The controller is resolved inside the job, so the lookup and setAppStatus both run on
        // the task handler.
        instance.taskHandler.submit(Job("SET_APP_STATUS", false) {
            CoreInstanceProvider.controllerFor(instance).setAppStatus(context, appStatus)
        })
    }
}
