package com.moengage.trigger.evaluator.internal.repository

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.entity.TriggerCampaignEntity
import com.moengage.trigger.evaluator.internal.repository.local.LocalRepository

/**
 * A class which is responsible for managing stored [TriggerCampaignEntity] data
 *
 * This class abstracts calls to the local cache of [TriggerCampaignEntity] through [LocalRepository]
 * and converts the stored entities to and from [CampaignPathInfo]
 *
 * @property sdkInstance SdkInstance
 * @property localRepository LocalRepository
 */
internal class TriggerEvaluatorRepository(
    private val sdkInstance: SdkInstance,
    val localRepository: LocalRepository
) : LocalRepository by localRepository {

    private val logTag = "TriggerEvaluator_1.2.0_TriggerEvaluatorRepository"

    /**
     * This function returns information of all the active campaigns for the [CampaignModule] module
     *
     * @param module CampaignModule for which active campaigns need to fetched
     */
    fun getActiveCampaignsPathInfo(module: CampaignModule): List<CampaignPathInfo> {
        // Any failure, including one partway through the loop, discards the campaigns built so far
        // and returns an empty list rather than a partial one.
        return try {
            sdkInstance.logger.log { "$logTag getActiveCampaignsPathInfo() : module = $module" }
            val allCampaignPaths = localRepository.getCampaignsForModule(module)
            val activeCampaignPaths: MutableList<CampaignPathInfo> = mutableListOf()
            val pathManager = CampaignPathManager(sdkInstance)
            // Every stored campaign of the module is converted and returned; no expiry or time
            // filtering happens here.
            allCampaignPaths.forEach { node ->
                val campaignPathInfo =
                    pathManager.getEventNodes(node.campaignPath).let { eventNodes ->
                        CampaignPathInfo(
                            node.campaignModule, node.campaignId,
                            node.campaignExpiryTime, eventNodes, node.primaryEventTime,
                            node.allowedDurationForSecondaryCondition, node.jobId,
                            node.lastPerformedPrimaryEvent
                        )
                    }
                activeCampaignPaths.add(campaignPathInfo)
            }
            sdkInstance.logger.log { "$logTag getActiveCampaignsPathInfo() : activeCampaignPaths = $activeCampaignPaths" }
            return activeCampaignPaths
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$logTag getActiveCampaignsPathInfo() : " }
            return listOf()
        }
    }

    /**
     * This function saves the campaign path information, updating the stored campaign if it
     * already exists and inserting it otherwise.
     */
    fun saveCampaignForModule(campaignPathInfo: CampaignPathInfo) {
        try {
            sdkInstance.logger.log { "$logTag saveCampaignForModule() : pathInfo = $campaignPathInfo" }
            // Turns the event nodes into the JSONObject stored as campaignPath, the form
            // getEventNodes reads back when campaigns are loaded.
            val pathInString = CampaignPathManager(sdkInstance).createCampaignPath(campaignPathInfo)
            val node = TriggerCampaignEntity(
                campaignPathInfo.campaignId,
                campaignPathInfo.campaignModule,
                pathInString,
                campaignPathInfo.primaryEventTime,
                campaignPathInfo.campaignExpiryTime,
                campaignPathInfo.allowedDurationForSecondaryCondition,
                campaignPathInfo.jobId,
                campaignPathInfo.lastPerformedPrimaryEvent
            )
            val campaignId = node.campaignId
            // Keyed on campaignId, so saving the same campaign again replaces its stored record
            // instead of adding a second one.
            if (localRepository.hasCampaign(campaignId)) {
                localRepository.updateCampaign(node)
            } else {
                localRepository.insertCampaign(node)
            }
        } catch (e: Throwable) {
            // Errors are only logged; the caller gets no signal that nothing was stored.
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$logTag saveCampaignForModule() : " }
        }
    }

    /** The stored paths of the module's campaigns that are no longer active. */
    fun getCampaignForModule(module: CampaignModule, activeCampaignIds: List<String>): List<CampaignPathInfo> =
        getActiveCampaignsPathInfo(module).filter { it.campaignId !in activeCampaignIds }

    /** Paths whose primary event happened, to be looked at again when the app starts. */
    fun getCampaignsToBeProcessedDueToAppInit(module: CampaignModule): List<CampaignPathInfo> =
        getActiveCampaignsPathInfo(module).filter { it.primaryEventTime != -1L }

    /** The job id of any has-not job scheduled for the module, else -1. */
    fun getAnyRunningCampaignJobId(module: CampaignModule): Int =
        localRepository.getJobIds(module).firstOrNull { it != -1 } ?: -1
}
