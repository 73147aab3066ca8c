// Stand-in for the MoEngage SDK's CoreController: the per-instance entry to tracking, app status,
// logout and the lifecycle observers.
package com.moengage.core.internal

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.moengage.core.Properties
import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.lifecycle.ActivityLifeCycleObserver
import com.moengage.core.internal.lifecycle.ActivityLifecycleHandler
import com.moengage.core.internal.lifecycle.ApplicationLifecycleObserver
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.model.AppStatus

internal class CoreController(val sdkInstance: SdkInstance) {

    val dataHandler = DataTrackingHandler(sdkInstance)

    val activityLifecycleHandler = ActivityLifecycleHandler(sdkInstance)

    var activityLifeCycleObserver: ActivityLifeCycleObserver? = null

    var processLifeCycleObserver: ApplicationLifecycleObserver? = null

    fun trackEvent(context: Context, eventName: String, properties: Properties) {
        dataHandler.trackEvent(context, eventName, properties)
    }

    fun setAppStatus(context: Context, status: AppStatus) {
        val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
        when (status) {
            AppStatus.INSTALL -> if (!repository.isInstallTracked()) {
                trackEvent(context, "INSTALL", Properties().addAttribute("INSTALLED_TIME", System.currentTimeMillis()))
                repository.setInstallTracked()
            }
            AppStatus.UPDATE -> trackEvent(context, "UPDATE", Properties().addAttribute("UPDATED_ON", System.currentTimeMillis()))
        }
    }

    /** Flushes what the user tracked, then forgets the user's identity and attributes. */
    fun logoutUser(context: Context) {
        trackEvent(context, "MOE_LOGOUT", Properties().setIsNonInteractive())
        val reportsHandler = CoreInstanceProvider.getReportsHandler(sdkInstance)
        reportsHandler.batchData(context)
        reportsHandler.syncData(context)
        CoreInstanceProvider.getRepository(context, sdkInstance).clearUserData()
    }

    private val deviceAddHandler = com.moengage.core.internal.data.device.DeviceAddHandler(sdkInstance)

    fun getDeviceAddHandler() = deviceAddHandler

    /** Fetches the server's settings for the app when the last fetch is older than the interval. */
    fun syncConfig(context: Context, minimumSyncIntervalMs: Long) {
        val repository = CoreInstanceProvider.getRepository(context, sdkInstance)
        if (System.currentTimeMillis() - repository.getLastConfigSyncTime() < minimumSyncIntervalMs) return
        val result = repository.performConfigApi(
            com.moengage.core.internal.model.network.ConfigApiRequest(repository.getBaseRequest(), false, emptyList())
        )
        val json = (result as? com.moengage.core.internal.model.ResultSuccess<*>)?.data as? org.json.JSONObject ?: return
        val current = sdkInstance.remoteConfig
        val whitelisted = com.moengage.core.internal.utils.jsonArrayToStringSet(json.optJSONArray("whitelisted_events"))
        sdkInstance.setRemoteConfig(
            current.copy(
                isAppEnabled = json.optBoolean("app_enabled", current.isAppEnabled),
                dataTrackingConfig = com.moengage.core.internal.remoteconfig.DataTrackingConfig(
                    if (json.has("whitelisted_events")) whitelisted else current.dataTrackingConfig.whitelistedEvents,
                    current.dataTrackingConfig.blockedUniqueIdRegex,
                    json.optInt("event_batch_count", current.dataTrackingConfig.eventBatchCount)
                )
            )
        )
        repository.setLastConfigSyncTime(System.currentTimeMillis())
    }

    /** Registers the process lifecycle observer; must run on the main thread. */
    fun registerProcessLifecycleObserver() {
        processLifeCycleObserver?.let { ProcessLifecycleOwner.get().lifecycle.addObserver(it) }
    }
}
