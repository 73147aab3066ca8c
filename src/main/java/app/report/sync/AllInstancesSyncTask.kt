/*
 * Syncs reports for one SDK instance as one of a group of tasks that share a BooleanRef result and
 * a CountDownLatch. Each task batches and syncs its instance's data only while the app is in the
 * background and the shared flag is still false. The caller waiting on the latch can then read the
 * flag.
 */
package app.report.sync

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.SdkInstance
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class AllInstancesSyncTask(
    private val isSyncSuccessful: Ref.BooleanRef,
    private val instance: SdkInstance,
    private val context: Context,
    private val canAuthenticate: Boolean,
    private val triggerPoint: ReportSyncTriggerPoint,
    private val countDownLatch: CountDownLatch
) : Runnable {

    override fun run() {
        Logger.print { "syncAllInstances() : Will try to sync instance." }
        // When the app is on the foreground, the shared flag is left unchanged and only the latch is
        // released.
        if (!GlobalState.isAppOnForeground) {
            var isSynced = false
            // When the shared flag is already true, this task skips syncing and leaves the flag
            // true. A false flag lets this instance try.
            if (!isSyncSuccessful.element) {
                val handler = CoreInstanceProvider.getReportsHandler(instance)
                val isSuccessful = try {
                    handler.sdkInstance.logger.log { "onBackgroundSync() : " }
                    handler.batchData(context)
                    // The Boolean from syncData becomes the value of the try expression. Any
                    // throwable, including one from batchData, gives false instead.
                    handler.syncData(context, triggerPoint, canAuthenticate)
                } catch (exception: Throwable) {
                    Logger.print(LogLevel.ERROR, exception) { "onBackgroundSync() : " }
                    false
                }
                if (isSuccessful) {
                    isSynced = true
                }
            } else {
                isSynced = true
            }
            isSyncSuccessful.element = isSynced
        }
        // Always release the waiting caller, whether or not a sync was attempted.
        countDownLatch.countDown()
    }
}
