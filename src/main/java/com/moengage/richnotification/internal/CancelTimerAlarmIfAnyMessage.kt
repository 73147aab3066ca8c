/*
 * Wraps a timer alarm id and returns a log line carrying it each time invoke is called.
 */
package com.moengage.richnotification.internal

internal class CancelTimerAlarmIfAnyMessage(private val timerAlarmId: Int) :
    Function0<Any> {
    override fun invoke(): String {
        return "RichPush_5.1.0_RichPushTimerUtils cancelTimerAlarmIfAny(): timerAlarmId: $timerAlarmId"
    }
}
