package app.lifecycle.runnables

import android.content.Context
import com.moengage.core.internal.data.reports.ReportsManager
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.lifecycle.LifecycleManager
import com.moengage.core.internal.listeners.AppBackgroundListenerInternal
import com.moengage.core.internal.logger.Logger

/**
 * Handles the app background.
 */
class AppBackgroundTask(private val context: Context) : Runnable {

    override fun run() {
        // Holds the same lock as AppForegroundTask, so background and foreground handling never
        // interleave.
        synchronized(LifecycleManager.f) {
            // Returns without work when GlobalState.a is already true. AppForegroundTask does the
            // reverse and runs only when it is true.
            if (GlobalState.a) return
            Logger.Companion.a(Logger.a, 0, null, null, { "onAppBackground(): app background" }, 7)

            ReportsManager.d(context)

            try {
                // Loops over a copy, so changes to LifecycleManager.b_3 during the loop don't
                // affect it. One failing listener doesn't stop the others.
                val listeners = ArrayList<AppBackgroundListenerInternal>(LifecycleManager.b_3)
                for (listener in listeners) {
                    try {
                        listener.a(context)
                    } catch (e: Throwable) {
                        Logger.Companion.a(Logger.a, 1, e, null, { "notifyListeners(): " }, 4)
                    }
                }
            } catch (e: Throwable) {
                Logger.Companion.a(Logger.a, 1, e, null, { "notifyListeners(): " }, 4)
            }

            Logger.Companion.a(Logger.a, 0, null, null, { "onAppBackground(): app background completed" }, 7)
        }
    }
}
