package app.device.add

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.data.device.DeviceAddHandler
import com.moengage.core.internal.logger.Logger

internal class DeviceAddDelayTask(
    private val handler: DeviceAddHandler,
    private val context: Context
) : Runnable {

    /**
     * Only logs and calls handler.initiateDeviceAdd. No waiting or retry happens in this task itself.
     */
    override fun run() {
        handler.sdkInstance.logger.log(LogLevel.INFO) {
            "InitiateDeviceAddDelay: Will attempt to initiate device add after some delay."
        }

        handler.initiateDeviceAdd(context)
    }
}
