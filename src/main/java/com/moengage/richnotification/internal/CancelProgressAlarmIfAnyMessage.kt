/*
 * Wraps a progress alarm id so that the log text naming it is built only when invoke is called.
 */
package com.moengage.richnotification.internal

internal class CancelProgressAlarmIfAnyMessage(private val progressAlarmId: Int) :
    Function0<Any> {
    override fun invoke(): String {
        return "RichPush_5.1.0_RichPushTimerUtils cancelProgressAlarmIfAny(): progressAlarmId: $progressAlarmId"
    }
}
