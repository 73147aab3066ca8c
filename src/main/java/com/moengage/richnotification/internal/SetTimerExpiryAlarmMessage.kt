/*
 * Log text for setting the timer expiry alarm, built from ProgressProperties when invoke is
 * called.
 */
package com.moengage.richnotification.internal

import com.moengage.richnotification.internal.models.ProgressProperties

internal class SetTimerExpiryAlarmMessage(private val progressProperties: ProgressProperties) :
    Function0<Any> {
    override fun invoke(): String {
        // Embeds the whole object through its toString.
        return "setTimerExpiryAlarm() : progressProperties: $progressProperties"
    }
}
