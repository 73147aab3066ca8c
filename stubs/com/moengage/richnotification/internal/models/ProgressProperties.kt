// Stand-in for the MoEngage SDK's ProgressProperties: the alarm a rich-push timer or progress bar
// sets, by id and trigger time (read by the rich-push timer log messages).
package com.moengage.richnotification.internal.models

internal class ProgressProperties(val alarmId: Int, val triggerInMillis: Long) {
    override fun toString() = "ProgressProperties(alarmId=$alarmId, triggerInMillis=$triggerInMillis)"
}
