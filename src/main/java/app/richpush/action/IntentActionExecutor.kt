/*
 * Carries out a rich-push action against one SdkInstance. For a progress update, it reloads the
 * stored notification payload by campaign id and looks for the tagged notification in the drawer.
 * If the notification is gone, it cancels pending alarms. If it is still shown, it marks the
 * payload for re-notify and passes it back to the shared PushHelper. For a timer expiry, it
 * reloads the stored payload and cancels alarms. When a tag is found, it also writes expiry
 * tracking meta into that payload and deletes its cached images. Both branches return early,
 * without side effects, when the stored payload is missing.
 */
package app.richpush.action

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.cancelNotification
import com.moengage.inapp.internal.deleteCachedImagesAsync
import com.moengage.inapp.internal.getNotificationTag
import com.moengage.inapp.internal.templateTrackingToJson
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.model.TemplateTrackingMeta
import com.moengage.richnotification.internal.DismissNotificationOnTimerExpiryMessage
import com.moengage.richnotification.internal.IntentActionHandler
import com.moengage.richnotification.internal.cancelAlarmIfAny

/**
 * Runs one rich-push intent action against a given SdkInstance. Values of handler.action other than the
 * two handled below do nothing.
 */
internal class IntentActionExecutor(private val instance: SdkInstance, private val handler: IntentActionHandler) :
    Runnable {

    override fun run() {

        val logger = instance.logger
        logger.log { "${handler.tag} handleAction() : Action: ${handler.action}" }
        when (handler.action) {

            "action_progress_update" -> {
                val context = handler.context
                val payload = handler.payload
                logger.log { "${handler.tag} handleProgressUpdateAction() : " }
                // If getStoredPayload returns null, the action ends silently and neither alarms
                // nor the drawer are touched.
                var pushPayload =
                    handler.getStoredPayload(payload.getString("gcm_campaign_id"), context, instance)
                        ?: return
                // This branch reads the tag from the intent payload, while the expiry branch reads
                // it from the stored payload.
                val notificationTag = getNotificationTag(payload)
                logger.log { "${handler.tag} handleProgressUpdateAction() : Notification Tag: $notificationTag" }
                // A blank tag skips everything below, so no alarm is cancelled and nothing is
                // re-posted.
                if (notificationTag.isNotBlank()) {
                    val notification: NotificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // The progress is re-posted only while the tagged notification is still shown.
                    // Otherwise cancelAlarmIfAny gets the intent payload and nothing is re-posted.
                    if (!isCurrentNotificationAlive(notification, notificationTag)) {
                        logger.log { "${handler.tag} handleProgressUpdateAction() : $notificationTag is not in the drawer, cancelling the alarms" }
                        cancelAlarmIfAny(context, payload, instance)
                        return
                    }
                    // The flag is added only to the stored payload, not to the intent payload,
                    // before that payload goes back through handlePushPayload.
                    pushPayload.putBoolean("moe_re_notify", true)
                    // Shared PushHelper, created on first use.
                    val pushHelper = PushHelper.instance ?: synchronized(PushHelper::class.java) {
                        // Reading the instance again inside the lock stops two racing threads from
                        // each storing a different PushHelper.
                        val helper = PushHelper.instance ?: PushHelper()
                        PushHelper.instance = helper
                        helper
                    }
                    pushHelper.handlePushPayload(context, pushPayload)
                }
            }
            "action_timer_on_expiry" -> {
                val context = handler.context
                val payload = handler.payload
                logger.log { "${handler.tag} handleTimerExpiryAction() : " }
                // Without displayName the expiry is ignored completely, and cancelAlarmIfAny is not called
                // either.
                val campaignId = payload.getString("displayName") ?: return
                // When the stored payload is gone, the action returns before cancelAlarmIfAny, so
                // the alarms stay scheduled.
                val notificationPayload =
                    handler.getStoredPayload(payload.getString("gcm_campaign_id"), context, instance)
                        ?: return
                // Alarms are cancelled before the tag check, so they are cleared even when the
                // stored payload has a blank tag.
                cancelAlarmIfAny(
                    context,
                    payload, instance
                )
                val notificationTag = getNotificationTag(notificationPayload)
                logger.log { "${handler.tag} dismissNotification() : Tag: $notificationTag, template: $campaignId" }
                if (notificationTag.isNotBlank()) {
                    logger.log { DismissNotificationOnTimerExpiryMessage.invoke() }
                    // The explicit cancel runs only on API level N (24), with the fixed id shown.
                    // On other levels, this method makes no other cancel call.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                        cancelNotification(
                            context, 17987, notificationTag
                        )
                    }
                    // Update notification meta for timer expiry
                    notificationPayload.putString(
                        "moe_template_meta",
                        templateTrackingToJson(
                            TemplateTrackingMeta(campaignId, -1, -1)
                        )
                    )
                    // The helper is fetched or created here, but only its class name is used, in
                    // the log line below.
                    val pushHelper = PushHelper.instance ?: synchronized(PushHelper::class.java) {
                        val helper = PushHelper.instance ?: PushHelper()
                        PushHelper.instance = helper
                        helper
                    }
                    logger.log { "${pushHelper.javaClass.simpleName} handleNotificationCancelled() : " }
                    // This runs after the tracking meta is written, so it gets the payload that
                    // carries the expiry meta with -1 and -1.
                    deleteCachedImagesAsync(context, instance, notificationPayload, false)
                }
            }
        }
    }

    /**
     * Checks if the provided notification tag is still alive in the notification drawer.
     *
     * @param notificationManager An instance of the [NotificationManager].
     * @param notificationTag The tag of the notification to check.
     * @return `true` if the notification is alive, otherwise `false`.
     */
    private fun isCurrentNotificationAlive(
        notificationManager: NotificationManager,
        notificationTag: String
    ): Boolean {
        // activeNotifications (API 23 and up) lists only this app's notifications that are still
        // shown. A notification that was swiped away or cancelled is therefore not found.
        val statusBarNotificationArray = notificationManager.activeNotifications
        // Matching is by tag alone and the id is not compared, so any shown notification with the
        // same tag counts as alive.
        return statusBarNotificationArray.any { statusBarNotification -> statusBarNotification.tag == notificationTag }
    }


}
