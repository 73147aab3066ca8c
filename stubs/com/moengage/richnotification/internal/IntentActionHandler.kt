// Stand-in for the MoEngage SDK's rich-push intent handling (the rich template module is not
// bundled): the receiver of the timer and progress alarms of rich notifications, and the handler
// that runs their action on the SDK instance the push belongs to.
package com.moengage.richnotification.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.richpush.action.IntentActionDispatcher
import com.moengage.core.internal.global.GlobalResources
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.pushbase.internal.PushBaseInstanceProvider

internal const val ACTION_PROGRESS_UPDATE = "action_progress_update"
internal const val ACTION_TIMER_ON_EXPIRY = "action_timer_on_expiry"

/** One rich-push intent action ([action]) with the notification's [payload]. */
internal class IntentActionHandler(val context: Context, val action: String, val payload: Bundle) {
    val tag = "RichPush_5.1.0_IntentActionHandler"

    /** Runs the action off the calling thread. */
    fun handle() {
        GlobalResources.executor.submit(IntentActionDispatcher(this))
    }

    /** The stored payload of the notification shown for [campaignId], or null. */
    fun getStoredPayload(campaignId: String?, context: Context, sdkInstance: SdkInstance): Bundle? {
        if (campaignId.isNullOrBlank()) return null
        return PushBaseInstanceProvider.getRepository(context, sdkInstance).localRepository.getCampaignBundle(campaignId)
    }
}

/** Receives the alarms a rich notification sets for its timer and progress bar. */
class MoERichPushReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val action = intent.action ?: return
        if (action != ACTION_PROGRESS_UPDATE && action != ACTION_TIMER_ON_EXPIRY) return
        val extras = intent.extras ?: return
        Logger.print { "RichPush_5.1.0_MoERichPushReceiver onReceive() : $action" }
        IntentActionHandler(context.applicationContext, action, extras).handle()
    }
}
