// Stand-in for the MoEngage SDK's ReportsManager: batching and sync across all SDK instances.
package com.moengage.core.internal.data.reports

import android.content.Context
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.SdkInstanceManager

internal object ReportsManager {
    fun batchAndSyncDataForAllInstances(context: Context) {
        SdkInstanceManager.instances.values.toList().forEach { instance ->
            instance.taskHandler.submit {
                val handler = CoreInstanceProvider.getReportsHandler(instance)
                handler.batchData(context)
                handler.syncData(context)
            }
        }
    }

    /** Batches and syncs one instance's data, off the caller's thread. */
    fun syncData(context: Context, sdkInstance: com.moengage.core.internal.model.SdkInstance, triggerPoint: ReportSyncTriggerPoint) {
        sdkInstance.taskHandler.submit {
            sdkInstance.logger.log { "Core_ReportsManager syncData() : $triggerPoint" }
            val handler = CoreInstanceProvider.getReportsHandler(sdkInstance)
            handler.batchData(context)
            handler.syncData(context)
        }
    }
}
