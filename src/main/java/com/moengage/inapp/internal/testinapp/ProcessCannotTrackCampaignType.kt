/*
 * Returns, when invoked, a log message tagged with the processor's logTag saying a test in-app
 * event cannot be tracked for the campaign type.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class ProcessCannotTrackCampaignType(
    private val processor: TestInAppEventProcessor
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): " +
                "TestInAppEvent cannot be tracked for campaign type"
    }
}
