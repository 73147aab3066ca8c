/*
 * Builds, on invoke, a log message giving the session termination reason, shown through the
 * SessionTerminationType value's string form, under a fixed helper tag.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.inapp.internal.model.enums.SessionTerminationType
import kotlin.jvm.functions.Function0

internal class TrackSessionTerminationEventLog(
    private val terminationType: SessionTerminationType
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackSessionTerminationEvent(): Session Termination Reason $terminationType"
    }
}
