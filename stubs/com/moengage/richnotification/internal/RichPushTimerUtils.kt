// Stand-in for the MoEngage SDK's rich-push timer helpers: the alarms a timer notification sets
// (timer expiry, progress updates) and their cancelling once the notification is gone or expired.
package com.moengage.richnotification.internal

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.moengage.core.internal.model.SdkInstance

/** Payload keys of the alarm ids a timer notification set. */
internal const val KEY_TIMER_ALARM_ID = "timerAlarmId"
internal const val KEY_PROGRESS_ALARM_ID = "progressAlarmId"

/** The broadcast a rich-push alarm sends to [MoERichPushReceiver] with the notification's payload. */
internal fun getIntentActionPendingIntent(context: Context, alarmId: Int, action: String, payload: Bundle): PendingIntent {
    val intent = Intent(context, MoERichPushReceiver::class.java).setAction(action).putExtras(payload)
    return PendingIntent.getBroadcast(
        context, alarmId, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )
}

/** Cancels the timer and progress alarms the payload names, if any. */
internal fun cancelAlarmIfAny(context: Context, payload: Bundle, sdkInstance: SdkInstance) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val timerAlarmId = payload.getInt(KEY_TIMER_ALARM_ID, -1)
    sdkInstance.logger.log { CancelTimerAlarmIfAnyMessage(timerAlarmId).invoke() }
    if (timerAlarmId != -1) {
        alarmManager.cancel(getIntentActionPendingIntent(context, timerAlarmId, ACTION_TIMER_ON_EXPIRY, payload))
    }
    val progressAlarmId = payload.getInt(KEY_PROGRESS_ALARM_ID, -1)
    sdkInstance.logger.log { CancelProgressAlarmIfAnyMessage(progressAlarmId).invoke() }
    if (progressAlarmId != -1) {
        alarmManager.cancel(getIntentActionPendingIntent(context, progressAlarmId, ACTION_PROGRESS_UPDATE, payload))
    }
}
