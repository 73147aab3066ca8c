// Stand-in for the MoEngage SDK's remote log adapters: they hand SDK log lines at or above the
// remote log level to the instance's RemoteLogHandler, which batches them to the SDK's server.
package com.moengage.core.internal.logger

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

/** The log type sent for each log level. */
internal val logTypeForLevel: Map<Int, String> = mapOf(
    1 to "error", 2 to "warn", 3 to "info", 4 to "debug", 5 to "verbose"
)

internal class RemoteLogAdapter(private val context: Context, private val sdkInstance: SdkInstance) : LogAdapter {
    override fun isLoggable(level: Int): Boolean {
        val config = sdkInstance.remoteConfig.remoteLogConfig
        return config.isEnabled && level <= config.logLevel
    }

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        CoreInstanceProvider.getRemoteLogHandler(context, sdkInstance).submitLog(level, message, emptyList(), throwable)
    }
}

/** For the process-wide logger: every instance with remote logging on gets the line. */
internal class DefaultRemoteLogAdapter(private val context: Context) : LogAdapter {
    override fun isLoggable(level: Int): Boolean = SdkInstanceManager.instances.values.any {
        it.remoteConfig.remoteLogConfig.isEnabled && level <= it.remoteConfig.remoteLogConfig.logLevel
    }

    override fun log(level: Int, tag: String, subTag: String, message: String, throwable: Throwable?) {
        for (instance in SdkInstanceManager.instances.values.toList()) {
            val config = instance.remoteConfig.remoteLogConfig
            if (config.isEnabled && level <= config.logLevel) {
                CoreInstanceProvider.getRemoteLogHandler(context, instance).submitLog(level, message, emptyList(), throwable)
            }
        }
    }
}
