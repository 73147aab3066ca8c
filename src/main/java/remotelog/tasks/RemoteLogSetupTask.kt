package remotelog.tasks

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.logger.RemoteLogManager
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.logging.RemoteLogSource

/**
 * Executes the call to setup remote logging on SDK.
 */
internal class RemoteLogSetupTask(
    private val sdkInstance: SdkInstance,
    private val remoteLogSource: RemoteLogSource,
    private val context: Context
) : Runnable {

    override fun run() {
        try {
            // Locking on RemoteLogManager.lock makes concurrent setup requests run one at a time.
            synchronized(RemoteLogManager.lock) {
                sdkInstance.logger.log { "setupLogger(): source: $remoteLogSource" }
                // Matches on the enum's position, not its name: ordinal 0 selects the
                // remote-config logger, 1 the SDK-debugger logger, and any other ordinal does
                // nothing.
                when (remoteLogSource.ordinal) {
                    0 -> {
                        RemoteLogManager.setupRemoteConfigLogger(
                            context,
                            sdkInstance
                        )
                    }
                    1 -> {
                        RemoteLogManager.setupSDKDebuggerLogger(
                            context,
                            sdkInstance
                        )
                    }
                }
            }
        } catch (throwable: Throwable) {
            // Failures from either setup call, or from the logging above, are caught here so they
            // don't leave run().
            sdkInstance.logger.log(LogLevel.ERROR, throwable) { "setupLogger(): " }
        }
    }
}
