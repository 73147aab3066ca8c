/*
 * Returns, when invoked, a tagged log message stating no test in-app session was found and
 * processing returns early.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class ProcessTestInAppSessionNotFound(
    private val processor: TestInAppEventProcessor
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): Test InApp Session Not found, returning"
    }
}
