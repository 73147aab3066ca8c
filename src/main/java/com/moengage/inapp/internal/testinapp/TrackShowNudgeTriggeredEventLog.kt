/*
 * Builds, on invoke, a log message under a fixed helper tag that names the InAppPosition given to
 * the constructor, through its string form.
 */
package com.moengage.inapp.internal.testinapp

import com.moengage.inapp.model.enums.InAppPosition
import kotlin.jvm.functions.Function0

internal class TrackShowNudgeTriggeredEventLog(
    private val position: InAppPosition
) : Function0<String> {
    override fun invoke(): String {
        return "InApp_8.4.0_TestInAppEventHelper " +
                "trackShowNudgeEvent(): $position"
    }
}
