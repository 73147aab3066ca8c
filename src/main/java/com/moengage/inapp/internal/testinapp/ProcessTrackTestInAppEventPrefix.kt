/*
 * Returns only the processor's logTag plus a trackTestInAppEvent() label, ending in a colon and
 * space so text can follow.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class ProcessTrackTestInAppEventPrefix(
    private val processor: TestInAppEventProcessor
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} trackTestInAppEvent(): "
    }
}
