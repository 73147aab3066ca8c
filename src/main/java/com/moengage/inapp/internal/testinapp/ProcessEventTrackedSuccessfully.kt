/*
 * Builds, on invoke, a log message tagged with the processor's logTag reporting a test in-app
 * event as tracked, with the tracking data's string form appended.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import kotlin.jvm.functions.Function0

internal class ProcessEventTrackedSuccessfully(
    private val processor: TestInAppEventProcessor,
    private val data: TestInAppEventTrackingData
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): Test InApp Event Successfully Tracked, $data "
    }
}
