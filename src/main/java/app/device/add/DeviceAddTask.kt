/*
 * Runs device registration for one SDK instance. It checks the instance's configured app id, reads
 * account metadata from that instance's repository, and passes the metadata to the handler's
 * registerDevice. Every throwable is caught and logged, and NetworkRequestDisabledException gets
 * its own message, so nothing escapes to the executor.
 */
package app.device.add

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.core.internal.exception.NetworkRequestDisabledException
import com.moengage.core.internal.logger.Logger

/**
 * Task to perform Device Add for the current application.
 */
internal class DeviceAddTask(private val handler: DeviceAddHandler, private val context: Context) :
    Runnable {

    override fun run() {
        handler.sdkInstance.logger.log { "InitiateDeviceAdd: Will initiate device add." }
        val instance = handler.sdkInstance
        try {
            // A blank app id, meaning empty or whitespace only, stops the task before any
            // repository lookup or registration.
            if (instance.initConfig.appId.isBlank()) {
                instance.logger.log { "InitiateDeviceAdd: Application Id not set. Cannot perform Device Add." }
                return
            }

            val accountMeta = CoreInstanceProvider.getRepository(context, instance).getAccountMeta()
            handler.registerDevice(context, accountMeta)
        } catch (exception: Throwable) {
            when (exception) {
                is NetworkRequestDisabledException -> instance.logger.log(LogLevel.ERROR) { "InitiateDeviceAdd: Trying to make blocked network calls" }
                else -> {
                    instance.logger.log(LogLevel.ERROR, exception) { "InitiateDeviceAdd: " }
                }
            }
        }
    }
}
