/*
 * Decides which test in-app events qualify for recording and schedules each one as a background
 * job on the SDK's task handler. trackTestInAppEvent wraps tracking data in a
 * ProcessTestInAppEventRunnable bound to this processor, so that runnable can reach the checks and
 * caches here. shouldTrackTestInAppEvent matches an event name against campaign type and template,
 * and storeDataPoint appends a timestamped TestInAppEvent to an InAppCache. trackingDataCache
 * holds tracking data for later, and processPendingTestInAppEvents drains it back through
 * trackTestInAppEvent.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.core.internal.utils.currentISOTime
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.model.testinapp.TestInAppEvent
import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import com.moengage.inapp.internal.repository.InAppCache
import lambdas.inapp.testinapp.process.tasks.ProcessTestInAppEventRunnable
import java.util.Collections

internal class TestInAppEventProcessor(val sdkInstance: SdkInstance) {

    val logTag = "InApp_8.4.0_TestInAppEventProcessor"

    /**
     * Wrapped by Collections.synchronizedList, so each single call such as add, clear or toList is
     * synchronized on the list.
     */
    internal val trackingDataCache: MutableList<TestInAppEventTrackingData> =
        Collections.synchronizedList(mutableListOf())

    /**
     * The same four event names that shouldTrackTestInAppEvent gives campaign rules for in its
     * when branches.
     */
    internal val triggerEventNames =
        setOf("TRIGGER_TEST_INAPP_EVENT_TRIGGERED", "SHOW_NUDGE_TRIGGERED",
            "SHOW_SELF_HANDLED_TRIGGERED", "SHOW_INAPP_TRIGGERED")

    /**
     * Re-submits each cached tracking entry as its own job; on an empty cache only the log line
     * runs.
     */
    fun processPendingTestInAppEvents() {
        sdkInstance.logger.log(message = {
            "$logTag processPendingTestInAppEvents() : Processing Pending Test InApp Events"
        })
        // Takes a snapshot before clearing, so the loop walks a separate list and the shared list
        // starts empty again.
        val eventList = trackingDataCache.toList()
        trackingDataCache.clear()
        eventList.forEach {
            trackTestInAppEvent(it)
        }
    }

    /**
     * Returns false only when the event name is one of the four trigger names and the campaign
     * fails that name's rule; any other name returns true whatever the campaign, even null. A null
     * campaign fails all four rules, because the safe call yields null, which never equals a
     * string. Example: SHOW_NUDGE_TRIGGERED with a general POP_UP campaign gives false, while a
     * general NON_INTRUSIVE campaign gives true.
     */
    fun shouldTrackTestInAppEvent(data: TestInAppEventTrackingData, inAppCampaign: InAppCampaign?): Boolean {
        sdkInstance.logger.log(message = {
            "$logTag shouldTrackTestInAppEvent(): Evaluating TestInApp Event : $data"
        })

        when (data.eventName) {
            "SHOW_INAPP_TRIGGERED" -> {
                // Smart cast: once campaignType equals general, inAppCampaign is known to be
                // non-null, so meta is read without a safe call.
                val shouldTrack = inAppCampaign?.campaignType == "general" && (inAppCampaign.meta.templateType == "POP_UP" ||
                        inAppCampaign.meta.templateType == "FULL_SCREEN")
                if (!shouldTrack) return false
            }
            "SHOW_NUDGE_TRIGGERED" -> {
                val shouldTrack = inAppCampaign?.campaignType == "general" && (inAppCampaign.meta.templateType == "NON_INTRUSIVE")
                if (!shouldTrack) return false
            }
            "SHOW_SELF_HANDLED_TRIGGERED" -> {
                val shouldTrack = inAppCampaign?.campaignType == "general" && (inAppCampaign.meta.templateType == "SELF_HANDLED")
                if (!shouldTrack) return false
            }
            "TRIGGER_TEST_INAPP_EVENT_TRIGGERED" -> {
                // Only the campaign type is checked here; the template type plays no part for
                // smart campaigns.
                val shouldTrack = inAppCampaign?.campaignType == "smart"
                if (!shouldTrack) return false
            }
        }
        return true
    }

    /**
     * Appends an entry to cache.testInAppEvents built from the data's name, attributes and current
     * state, stamped by currentISOTime() at the moment of storing.
     */
    fun storeDataPoint(data: TestInAppEventTrackingData, cache: InAppCache) {
        sdkInstance.logger.log(message = {
            "$logTag storeDataPoint() : Track Test InApp Event -  $data"
        })

        cache.testInAppEvents.add(
            TestInAppEvent(
                data.eventName,
                data.testInAppAttributes.attributes,
                data.currentState,
                currentISOTime()
            )
        )
    }

    /**
     * Only schedules work: processing happens later, when the task handler runs
     * ProcessTestInAppEventRunnable, so this method returns before the event is handled.
     */
    fun trackTestInAppEvent(testInAppEventTrackingData: TestInAppEventTrackingData) {
        sdkInstance.logger.log(message = {
            "$logTag trackTestInAppEvent() : Track test InApp event if required"
        })
        // The runnable receives this processor along with the data, which gives it logTag, both
        // caches and the methods above.
        val task = Job(
            "TEST_IN_APP_EVENT_PROCESS_JOB",
            false,
            ProcessTestInAppEventRunnable(this, testInAppEventTrackingData)
        )
        sdkInstance.taskHandler.submit(task)
    }
}
