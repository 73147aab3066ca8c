package app.lifecycle.runnables

import android.content.Context
import com.moengage.core.LogLevel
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
        synchronized(LifecycleManager.lock) {
            // Returns without work when GlobalState.isAppOnForeground is already true. AppForegroundTask does the
            // reverse and runs only when it is true.
            if (GlobalState.isAppOnForeground) return
            Logger.print { "onAppBackground(): app background" }

            ReportsManager.batchAndSyncDataForAllInstances(context)

            try {
                // Loops over a copy, so changes to LifecycleManager.backgroundListeners during the loop don't
                // affect it. One failing listener doesn't stop the others.
                val listeners = ArrayList<AppBackgroundListenerInternal>(LifecycleManager.backgroundListeners)
                for (listener in listeners) {
                    try {
                        listener.onAppBackground(context)
                    } catch (e: Throwable) {
                        Logger.print(LogLevel.ERROR, e) { "notifyListeners(): " }
                    }
                }
            } catch (e: Throwable) {
                Logger.print(LogLevel.ERROR, e) { "notifyListeners(): " }
            }

            Logger.print { "onAppBackground(): app background completed" }
        }
    }
}
