/*
 * A stateless singleton whose invoke returns the same fixed log line about dismissing on timer
 * expiry.
 */
package com.moengage.richnotification.internal

internal object DismissNotificationOnTimerExpiryMessage : Function0<Any> {
    override fun invoke(): String {
        return "RichPush_5.1.0_RichPushTimerUtils dismissNotificationOnTimerExpiry(): Dismiss Notification on Timer Expiry"
    }
}
