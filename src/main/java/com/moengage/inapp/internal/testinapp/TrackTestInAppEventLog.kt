/*
 * Builds, on invoke, a log message carrying the test in-app tracking data's string form, under a
 * fixed helper tag rather than a processor's logTag.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.inapp.internal.model.testinapp.TestInAppEventTrackingData
import kotlin.jvm.functions.Function0

internal class TrackTestInAppEventLog(
    private val data: TestInAppEventTrackingData
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackTestInAppEvent(): $data"
    }
}
