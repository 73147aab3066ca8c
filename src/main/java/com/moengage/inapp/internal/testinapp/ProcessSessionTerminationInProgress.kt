/*
 * Returns, when invoked, a message tagged with the processor's logTag saying session termination
 * is under way and the event is being added to the cache.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class ProcessSessionTerminationInProgress(
    private val processor: TestInAppEventProcessor
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): " +
                "Session Termination in Progress, Adding Event to Cache"
    }
}
