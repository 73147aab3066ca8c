/*
 * Returns, when invoked, a tagged log message stating the test in-app session has expired and
 * processing stops.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class ProcessSessionExpired(
    private val processor: TestInAppEventProcessor
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): TestInApp Session is Expired, Returning. "
    }
}
