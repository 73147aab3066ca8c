/*
 * Builds, on invoke, a log message tagged with the processor's logTag announcing an attempt to
 * track a test in-app event, followed by the tracking data's string form.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import kotlin.jvm.functions.Function0

internal class ProcessTestInAppEventTrying(
    private val processor: TestInAppEventProcessor,
    private val data: TestInAppEventTrackingData
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): Trying to Track Test InApp Event: $data"
    }
}
