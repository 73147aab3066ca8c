// Stand-in for the MoEngage SDK's ReportsHandler: packs stored data points into batches
// (BATCH_DATA) and posts each batch through the SDK's API layer (report add), deleting it once
// accepted.
package com.moengage.core.internal.data.reports

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.database.entity.BatchEntity
import com.moengage.core.internal.utils.ISO8601Utils
import com.moengage.core.internal.model.network.ReportAddPayload
import com.moengage.core.internal.model.network.ReportAddRequest
import com.moengage.core.internal.model.reports.ReportAddMeta
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import java.util.UUID

internal class ReportsHandler(val sdkInstance: SdkInstance) {
    private val tag = "Core_ReportsHandler"
    private val lock = Any()

    fun batchData(context: Context) {
        synchronized(lock) {
            val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
            while (true) {
                val dataPoints = repository.getDataPoints(BATCH_SIZE)
                if (dataPoints.isEmpty()) break
                val events = JSONArray()
                dataPoints.forEach { events.put(JSONObject(it.details)) }
                val batch = JSONObject()
                    .put("viewsCount", events.length())
                    .put("viewsInfo", events)
                    .put(
                        "meta",
                        JSONObject()
                            .put("bid", UUID.randomUUID().toString())
                            .put("request_time", ISO8601Utils.format(Date()))
                    )
                repository.writeBatch(BatchEntity(-1, batch, 0, "[]"))
                dataPoints.forEach { repository.deleteDataPoint(it) }
                sdkInstance.logger.log { "$tag batchData() : batched ${events.length()} data points" }
                if (dataPoints.size < BATCH_SIZE) break
            }
        }
    }

    /** Returns true when every stored batch was accepted by the server. */
    fun syncData(context: Context): Boolean {
        synchronized(lock) {
            val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
            for (batch in repository.getBatches(100)) {
                val baseRequest = repository.getBaseRequest()
                val response = repository.reportAdd(
                    ReportAddRequest(
                        baseRequest,
                        batch.batchData.optJSONObject("meta")?.optString("bid", null) ?: UUID.randomUUID().toString(),
                        ReportAddPayload(batch.batchData, baseRequest.jsonBuilder.build()),
                        false,
                        ReportAddMeta(!sdkInstance.initConfig.networkRequestConfig.shouldCacheConnection)
                    )
                )
                if (!response.isSuccess) {
                    batch.retryCount += 1
                    repository.updateBatch(batch)
                    sdkInstance.logger.log(LogLevel.WARN) { "$tag syncData() : batch not accepted (${response.responseCode}), will retry" }
                    return false
                }
                repository.deleteBatch(batch)
            }
            return true
        }
    }

    private companion object {
        const val BATCH_SIZE = 100
    }

    /** Batches what is stored, then syncs it. */
    fun batchAndSyncData(context: Context, triggerPoint: ReportSyncTriggerPoint): Boolean {
        sdkInstance.logger.log { "$tag batchAndSyncData() : $triggerPoint" }
        batchData(context)
        return syncData(context)
    }

    /**
     * Syncs the stored batches; canAuthenticate: whether the request may fetch an authorization
     * token. Without one, and with authentication on, the batches wait for a sync that may.
     */
    fun syncData(context: Context, triggerPoint: ReportSyncTriggerPoint, canAuthenticate: Boolean): Boolean {
        sdkInstance.logger.log { "$tag syncData() : $triggerPoint, canAuthenticate: $canAuthenticate" }
        if (!canAuthenticate && sdkInstance.initConfig.deviceAuthConfig.authenticationConfig.isAuthenticationEnabled &&
            CoreInstanceProvider.getAuthorizationHandler(context, sdkInstance).getToken() == null
        ) {
            sdkInstance.logger.log { "$tag syncData() : no authorization token and none may be fetched now" }
            return false
        }
        return syncData(context)
    }
}
