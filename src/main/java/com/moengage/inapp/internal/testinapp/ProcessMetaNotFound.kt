/*
 * Returns, when invoked, a message tagged with the processor's logTag saying the test campaign
 * meta was not found and the event is being cached.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class ProcessMetaNotFound(
    private val processor: TestInAppEventProcessor
) : Function0<String> {
    override fun invoke(): String {
        return "${processor.logTag} processTestInAppEvent(): " +
                "TestInAppCampaign Meta Not found, adding it to cache"
    }
}
