/*
 * Delivers the initialisation-complete callback as a task, finding the listener by the instance's
 * app id in a global cache.
 */
package app.initialisation

import com.moengage.core.LogLevel
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.listeners.SDKInitialisedListener

/**
 * Notifies the listener registered for the app id of [sdkInstance] that the SDK is initialised.
 */
internal class SdkInitialisedNotifier(
    @JvmField val sdkInstance: SdkInstance,
    @JvmField val initialisationHandler: InitialisationHandler
) : Runnable {
    override fun run() {
        try {
            Logger.print { "SDK Initialisation Complete." }

            val appId = sdkInstance.instanceMeta.appId
            val listener: SDKInitialisedListener? = GlobalCache.sdkInitialisedListeners[appId]
            // If no listener is stored for the app id, the callback is simply skipped.
            listener?.onInitialisationComplete(appId)
        } catch (e: Throwable) {
            // Any throwable, including one thrown by the listener, is logged for the instance and
            // not passed on to the thread running the task.
            sdkInstance.logger.log(LogLevel.ERROR, e) { "notify on initialisation: " }
        }
    }
}
