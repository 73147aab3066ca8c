/*
 * Spreads a periodic flush to every registered SDK instance by queuing a ForegroundFlushTask on
 * each instance's own task handler. Any throwable while reading instances or submitting jobs is
 * caught and logged. A failure therefore stops the remaining submissions but does not propagate.
 */
package app.report.sync

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.logger.Logger

internal class PeriodicFlushTask(private val context: Context) : Runnable {

    override fun run() {
        try {
            Logger.print { "Core_ReportsManager periodicFlush() : Flush Data" }
            val instanceList = SdkInstanceManager.instances.values
            // Each instance gets one BATCH_DATA job queued through instance.taskHandler. No flushing happens
            // inline.
            for (instance in instanceList) {
                instance.taskHandler.submit(
                    Job(
                        "BATCH_DATA",
                        true,
                        ForegroundFlushTask(instance, context)
                    )
                )
            }
        } catch (exception: Throwable) {
            Logger.print(LogLevel.ERROR, exception) { "Core_ReportsManager periodicFlush() : " }
        }
    }
}
