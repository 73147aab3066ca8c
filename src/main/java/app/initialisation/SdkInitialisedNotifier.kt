package app.initialisation

import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.listeners.SDKInitialisedListener

/**
 * Notifies the listener registered for the app id of [sdkInstance] that the SDK is initialised.
 */
class SdkInitialisedNotifier(
    @JvmField val sdkInstance: SdkInstance,
    @JvmField val initialisationHandler: InitialisationHandler
) : Runnable {
    override fun run() {
        try {
            Logger.Companion.a(Logger.a, 0, null, null, { "SDK Initialisation Complete." }, 7)

            val appId = sdkInstance.a.a
            // If no listener is stored for this app id, nobody is notified.
            val listener: SDKInitialisedListener? = GlobalCache.e[appId]
            listener?.a(CoreUtils.a(sdkInstance))
        } catch (e: Throwable) {
            Logger.d(sdkInstance.d, 1, e, null, { "notify on initialisation: " }, 4)
        }
    }
}
