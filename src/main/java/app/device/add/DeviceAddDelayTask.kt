package app.device.add

import android.content.Context
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.core.internal.logger.Logger

internal class DeviceAddDelayTask(
    private val handler: DeviceAddHandler,
    private val context: Context
) : Runnable {

    /**
     * Only logs and calls handler.e. No waiting or retry happens in this task itself.
     */
    override fun run() {
        Logger.d(handler.a.d, 3, null, null, {
            "InitiateDeviceAddDelay: Will attempt to initiate device add after some delay."
        }, 6)

        handler.e(context)
    }
}
