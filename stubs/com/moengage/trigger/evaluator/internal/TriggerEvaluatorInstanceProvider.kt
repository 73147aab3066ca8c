// Stand-in for the MoEngage SDK's TriggerEvaluatorInstanceProvider: per-instance campaign handlers
// (one per module), module cache and repository.
package com.moengage.trigger.evaluator.internal

import android.content.Context
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.storage.StorageProvider
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.repository.TriggerEvaluatorRepository
import com.moengage.trigger.evaluator.internal.repository.local.LocalRepositoryImpl

internal object TriggerEvaluatorInstanceProvider {
    private val handlers = mutableMapOf<String, CampaignHandler>()
    private val cacheManagers = mutableMapOf<String, ModuleCacheManager>()
    private val repositories = mutableMapOf<String, TriggerEvaluatorRepository>()

    fun getCampaignHandler(context: Context, sdkInstance: SdkInstance, module: CampaignModule): CampaignHandler =
        synchronized(handlers) {
            handlers.getOrPut("${sdkInstance.instanceMeta.instanceId}_$module") {
                CampaignHandler(context.applicationContext, sdkInstance, module)
            }
        }

    fun getModuleCacheManager(sdkInstance: SdkInstance): ModuleCacheManager = synchronized(cacheManagers) {
        cacheManagers.getOrPut(sdkInstance.instanceMeta.instanceId) { ModuleCacheManager(sdkInstance) }
    }

    fun getTriggerEvaluatorRepository(context: Context, sdkInstance: SdkInstance): TriggerEvaluatorRepository =
        synchronized(repositories) {
            repositories.getOrPut(sdkInstance.instanceMeta.instanceId) {
                TriggerEvaluatorRepository(
                    sdkInstance,
                    LocalRepositoryImpl(context, StorageProvider.getDataAccessor(context, sdkInstance), sdkInstance)
                )
            }
        }

    fun isModuleInitialised(module: CampaignModule): Boolean = synchronized(cacheManagers) {
        cacheManagers.values.any { it.campaignModuleCaches[module]?.isInitialised == true }
    }
}
