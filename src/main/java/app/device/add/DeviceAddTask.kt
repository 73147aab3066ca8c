package app.device.add

import android.content.Context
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
        Logger.d(handler.a.d, 0, null, null, { "InitiateDeviceAdd: Will initiate device add." }, 7)
        val instance = handler.a
        try {
            // A blank value returns here before any account lookup, so no device add is attempted.
            // The outcome is only logged, never thrown.
            if (instance.b.b.isBlank()) {
                Logger.d(instance.d, 0, null, null, { "InitiateDeviceAdd: Application Id not set. Cannot perform Device Add." }, 7)
                return
            }

            val accountMeta = CoreInstanceProvider.i(context, instance).K0()
            handler.b(context, accountMeta)
        } catch (exception: Throwable) {
            // Every Throwable is caught and only logged, so run() never throws to whatever runs
            // this task.
            when (exception) {
                is NetworkRequestDisabledException -> Logger.d(
                    instance.d, 1, null, null,
                    { "InitiateDeviceAdd: Trying to make blocked network calls" }, 6
                )
                else -> {
                    Logger.d(
                        instance.d, 1, exception, null,
                        { "InitiateDeviceAdd: " }, 4
                    )
                }
            }
        }
    }
}
