package app.lifecycle.runnables

import android.content.Context
import com.moengage.core.internal.cards.CardManager
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.inapp.InAppManager
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.push.PushManager
import com.moengage.core.internal.push.pushamp.PushAmpManager
import com.moengage.core.internal.rtt.RttManager

class AppForegroundTask(private val context: Context) : Runnable {

    override fun run() {
        // Holds the same lock as AppBackgroundTask, so the two transitions run one at a time.
        synchronized(LifecycleManager.f) {
            // Runs only while GlobalState.a is true, the reverse of the background check.
            if (!GlobalState.a) return

            Logger.Companion.a(Logger.a, 0, null, null, { "onAppForeground(): app foreground" }, 7)
            ReportsManager.e(context)

            // These three calls share one try, so an exception in one skips the calls after it.
            try {
                PushManager.b?.onAppOpen(context)
                PushManager.c?.registerForPushToken(context)
                PushManager.d?.onAppOpen(context)
            } catch (e: Throwable) {
                Logger.Companion.a(Logger.a, 1, e, null, { "onAppOpen(): " }, 4)
            }

            // A null manager is skipped by the safe call. Exceptions from these calls are not
            // caught, so one would end the task before the log line.
            InAppManager.b?.initialiseModule(context)
            PushManager.c?.initialiseModule(context)
            PushAmpManager.b?.initialise(context)

            CardManager.b?.initialiseModule(context)
            RttManager.b?.initialiseModule(context)

            Logger.Companion.a(Logger.a, 0, null, null, { "onAppForeground(): app foreground completed" }, 7)
        }
    }
}
