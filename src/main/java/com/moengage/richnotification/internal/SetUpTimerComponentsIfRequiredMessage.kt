/*
 * Holds ProgressProperties and, when invoked, reports only its alarm id and trigger time in one
 * log line.
 */
package com.moengage.richnotification.internal

import com.moengage.richnotification.internal.models.ProgressProperties

internal class SetUpTimerComponentsIfRequiredMessage(private val progressProperties: ProgressProperties) :
    Function0<Any> {
    override fun invoke(): String {
        // The two literals are joined with +, so alarmId and triggerInMillis end up on a single
        // line.
        return "RichPush_5.1.0_RichPushTimerUtils: setUpTimerComponentsIfRequired(): alarmId: ${progressProperties.alarmId}," +
                " triggerInMillis: ${progressProperties.triggerInMillis}"
    }
}
