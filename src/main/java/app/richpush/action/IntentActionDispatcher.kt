package app.richpush.action

import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.executor.Job
import com.moengage.pushbase.internal.PushHelper
import com.moengage.richnotification.internal.IntentActionHandler

internal class IntentActionDispatcher(private val handler: IntentActionHandler):Runnable
{
    override fun run() {
        Logger.print { "${handler.tag} handle() : ${handler.action} ${handler.payload.keySet()}" }
        // Shared PushHelper, created on first use.
        val pushHelper = PushHelper.instance ?: synchronized(PushHelper::class.java) {
            // The value is read again inside the lock, so threads that raced past the first null
            // check end up sharing one instance.
            val helper = PushHelper.instance ?: PushHelper()
            PushHelper.instance = helper
            helper
        }
        // If no SDK instance matches for this payload, no job is queued and the action is dropped.
        pushHelper.getSdkInstanceForPayload(handler.payload)?.run {
            taskHandler.submit(Job(
                "MOE_RICH_PUSH_INTENT_ACTION_TASK",
                false,
                IntentActionExecutor(this, handler)
            ))
        }
    }

}
