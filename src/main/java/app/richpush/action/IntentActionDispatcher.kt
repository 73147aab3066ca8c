package app.richpush.action

import com.google.android.material.R
import com.moengage.core.internal.executor.Job
import com.moengage.pushbase.internal.PushHelper
import com.moengage.richnotification.internal.IntentActionHandler

internal class IntentActionDispatcher(private val handler: IntentActionHandler):Runnable
{
    override fun run() {
        R.style.o1(handler.c)
        // Shared PushHelper, created on first use.
        val pushHelper = PushHelper.a ?: synchronized(PushHelper::class.java) {
            // The value is read again inside the lock, so threads that raced past the first null
            // check end up sharing one instance.
            val helper = PushHelper.a ?: PushHelper()
            PushHelper.a = helper
            helper
        }
        // If d returns null for this payload, no job is queued and the action is dropped.
        pushHelper.d(handler.c)?.run {
            e.b(Job(
                "MOE_RICH_PUSH_INTENT_ACTION_TASK",
                false,
                IntentActionExecutor(this, handler)
            ))
        }
    }

}
