package remotelog.tasks

import android.content.Context
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.RemoteLogSource

/**
 * Executes the call to setup remote logging on SDK.
 */
class RemoteLogSetupTask(
    private val sdkInstance: SdkInstance,
    private val remoteLogSource: RemoteLogSource,
    private val context: Context
) : Runnable {

    override fun run() {
        try {
            // Locking on RemoteLogManager.b makes concurrent setup requests run one at a time.
            synchronized(RemoteLogManager.b) {
                Logger.d(sdkInstance.d, 0, null, null, { "setupLogger(): source: $remoteLogSource" }, 7)
                // This branches on declaration order, so reordering RemoteLogSource constants
                // changes which call runs. Ordinals other than 0 and 1 do nothing.
                when (remoteLogSource.ordinal) {
                    0 -> {
                        RemoteLogManager.d(
                            context,
                            sdkInstance
                        )
                    }
                    1 -> {
                        RemoteLogManager.e(
                            context,
                            sdkInstance
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            Logger.d(
                sdkInstance.d,
                1,
                throwable,
                null,
                { "setupLogger(): " },
                4
            )
        }
    }
}
