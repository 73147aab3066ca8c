package app.richpush.action

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.R
import com.moengage.pushbase.internal.PushHelper
import com.moengage.pushbase.internal.`PushHelper$handleNotificationCancelled$1`
import com.moengage.pushbase.internal.model.TemplateTrackingMeta
import com.moengage.richnotification.internal.IntentActionHandler
import com.moengage.richnotification.internal.`IntentActionHandler$dismissNotification$1`
import com.moengage.richnotification.internal.`IntentActionHandler$handleAction$1$1$1`
import com.moengage.richnotification.internal.`IntentActionHandler$handleProgressUpdateAction$1`
import com.moengage.richnotification.internal.`IntentActionHandler$handleProgressUpdateAction$2`
import com.moengage.richnotification.internal.`IntentActionHandler$handleProgressUpdateAction$3`
import com.moengage.richnotification.internal.`IntentActionHandler$handleTimerExpiryAction$1`
import com.moengage.richnotification.internal.`RichPushTimerUtilsKt$dismissNotificationOnTimerExpiry$1`
import com.moengage.richnotification.internal.a

/**
 * Runs one rich-push intent action against a given SdkInstance. Values of handler.b other than the
 * two handled below do nothing.
 */
internal class IntentActionExecutor(private val instance: SdkInstance, private val handler: IntentActionHandler) :
    Runnable {

    override fun run() {

        val logger = instance.d
        Logger.d(logger, 0, null, null, `IntentActionHandler$handleAction$1$1$1`(handler), 7)
        when (handler.b) {

            "action_progress_update" -> {
                val context = handler.a
                val payload = handler.c
                Logger.d(logger, 0, null, null, `IntentActionHandler$handleProgressUpdateAction$1`(handler), 7)
                // Ends silently when no stored payload exists for the campaign id.
                var pushPayload =
                    handler.a(payload.getString("gcm_campaign_id"), context, instance)
                        ?: return
                val notificationTag = R.drawable.j(payload)
                Logger.d(logger, 0, null, null, `IntentActionHandler$handleProgressUpdateAction$2`(handler, notificationTag), 7)
                // A blank tag skips the update without any further call.
                if (notificationTag.isNotBlank()) {
                    val notification: NotificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // The progress is re-posted only while the tagged notification is still shown.
                    // Otherwise `a` gets the intent payload and nothing is re-posted.
                    if (!isCurrentNotificationAlive(notification, notificationTag)) {
                        Logger.d(logger, 0, null, null, `IntentActionHandler$handleProgressUpdateAction$3`(handler, notificationTag), 7)
                        a(context, payload, instance)
                        return
                    }
                    pushPayload.putBoolean("moe_re_notify", true)
                    // Shared PushHelper, created on first use.
                    val pushHelper = PushHelper.a ?: synchronized(PushHelper::class.java) {
                        val helper = PushHelper.a ?: PushHelper()
                        PushHelper.a = helper
                        helper
                    }
                    pushHelper.e(context, pushPayload)
                }
            }
            "action_timer_on_expiry" -> {
                val context = handler.a
                val payload = handler.c
                Logger.d(logger, 0, null, null, `IntentActionHandler$handleTimerExpiryAction$1`(handler), 7)
                // Without displayName the expiry is ignored completely, and `a` is not called
                // either.
                val campaignId = payload.getString("displayName") ?: return
                val notificationPayload =
                    handler.a(payload.getString("gcm_campaign_id"), context, instance)
                        ?: return
                // This runs before the tag check, so it happens even when the tag turns out blank.
                a(
                    context,
                    payload, instance
                )
                // Unlike the progress branch, the tag comes from the stored payload, not from the
                // intent payload.
                val notificationTag = R.drawable.j(notificationPayload)
                Logger.d(logger, 0, null, null, `IntentActionHandler$dismissNotification$1`(handler, notificationTag, campaignId), 7)
                if (notificationTag.isNotBlank()) {
                    Logger.d(logger, 0, null, null, `RichPushTimerUtilsKt$dismissNotificationOnTimerExpiry$1`.a, 7)
                    // This call is made only on API level 24, never on any other version.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                        R.drawable.t(
                            context, 17987, notificationTag
                        )
                    }
                    // Update notification meta for timer expiry
                    notificationPayload.putString(
                        "moe_template_meta",
                        R.drawable.u(
                            TemplateTrackingMeta(campaignId, -1, -1)
                        )
                    )
                    // The shared instance is only used for the log message here.
                    val pushHelper = PushHelper.a ?: synchronized(PushHelper::class.java) {
                        val helper = PushHelper.a ?: PushHelper()
                        PushHelper.a = helper
                        helper
                    }
                    Logger.d(logger, 0, null, null, `PushHelper$handleNotificationCancelled$1`(pushHelper), 7)
                    R.drawable.f(context, instance, notificationPayload, false, 8)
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
        // The match is by tag alone, so any active notification carrying this tag counts, whatever
        // its id.
        val statusBarNotificationArray = notificationManager.activeNotifications
        return statusBarNotificationArray.any { statusBarNotification -> statusBarNotification.tag == notificationTag }
    }


}
