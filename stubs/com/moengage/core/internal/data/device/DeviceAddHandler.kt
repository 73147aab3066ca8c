// Stand-in for the MoEngage SDK's DeviceAddHandler: registers the device (with its push token)
// at the SDK's server through its API layer (device add).
package com.moengage.core.internal.data.device

import android.content.Context
import android.os.Build
import com.moengage.core.internal.CoreInstanceProvider
import com.moengage.core.internal.model.PushTokenType
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.DeviceAddPayload
import com.moengage.core.internal.model.network.DeviceAddRequest
import com.moengage.core.internal.model.reports.SdkMeta
import com.moengage.core.internal.utils.currentISOTime
import org.json.JSONObject
import java.util.UUID

internal class DeviceAddHandler(val sdkInstance: SdkInstance) {
    private val lock = Any()

    fun registerToken(context: Context, tokenType: PushTokenType) {
        sdkInstance.logger.log { "Core_DeviceAddHandler registerToken() : $tokenType" }
        initiateDeviceAdd(context)
    }

    /** Queues the device registration on the instance's job queue. */
    fun initiateDeviceAdd(context: Context) {
        sdkInstance.taskHandler.submit(
            com.moengage.core.internal.executor.Job("DEVICE_ADD", true, app.device.add.DeviceAddTask(this, context))
        )
    }

    /** Registers the device for the account; returns true when the server accepted it. */
    fun registerDevice(context: Context, accountMeta: com.moengage.core.internal.model.AccountMeta): Boolean {
        sdkInstance.logger.log { "Core_DeviceAddHandler registerDevice() : ${accountMeta.appId}" }
        return registerDevice(context)
    }

    /** Returns true when the server accepted the device. */
    fun registerDevice(context: Context): Boolean = synchronized(lock) {
        val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
        val deviceInfo = JSONObject()
            .put("device_id", repository.getDeviceId())
            .put("push_id", repository.getPushToken() ?: "")
            .put("os_version", Build.VERSION.SDK_INT)
            .put("model", Build.MODEL ?: "")
        val baseRequest = repository.getBaseRequest()
        val batchId = UUID.randomUUID().toString()
        val sdkMeta = SdkMeta(batchId, currentISOTime(), repository.getDevicePreferences(), emptyList())
        val accepted = repository.addDevice(
            DeviceAddRequest(baseRequest, batchId, DeviceAddPayload(deviceInfo, sdkMeta, baseRequest.jsonBuilder.build()))
        )
        repository.setDeviceRegistered(accepted)
        accepted
    }
}
