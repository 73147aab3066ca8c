/*
 * Returns, when invoked, a log message with a fixed tag recording an in-app shown event for the
 * given campaign id.
 */
package com.moengage.inapp.internal.testinapp

import kotlin.jvm.functions.Function0

internal class TrackInAppShownEventLog(private val campaignId: String) : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackInAppShownEvent(): Track InApp Shown Event - $campaignId"
    }
}
