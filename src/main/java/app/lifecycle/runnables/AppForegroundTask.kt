/*
 * Runs the app-foreground work as a Runnable, holding LifecycleManager.lock throughout so it never
 * overlaps other work on that lock, such as the background task. It reports the app open, notifies
 * whichever push handlers are set, then initialises the in-app, FCM, push-amp, card and RTT
 * modules.
 */
package app.lifecycle.runnables

import android.content.Context
import com.moengage.core.LogLevel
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
        synchronized(LifecycleManager.lock) {
            // Runs only while GlobalState.isAppOnForeground is true, the reverse of the background check.
            if (!GlobalState.isAppOnForeground) return

            Logger.print { "onAppForeground(): app foreground" }
            ReportsManager.onAppOpen(context)

            // A throw from one push handler skips the remaining push calls in this block, but the
            // module setup below still runs.
            try {
                PushManager.pushBaseHandler?.onAppOpen(context)
                PushManager.fcmHandler?.registerForPushToken(context)
                PushManager.pushKitHandler?.onAppOpen(context)
            } catch (e: Throwable) {
                Logger.print(LogLevel.ERROR, e) { "onAppOpen(): " }
            }

            // These calls have no try here, so a throw from one leaves run() and skips the later
            // steps.
            InAppManager.initialiseModule(context)
            PushManager.fcmHandler?.initialiseModule(context)
            PushAmpManager.handler?.initialise(context)

            CardManager.handler?.initialiseModule(context)
            RttManager.handler?.initialiseModule(context)

            Logger.print { "onAppForeground(): app foreground completed" }
        }
    }
}
