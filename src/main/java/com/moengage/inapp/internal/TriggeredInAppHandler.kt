/*
 * Receives trigger-evaluation results for in-app campaigns and turns them into display attempts or
 * status updates. A successful evaluation is dropped if the module is disabled. It is recorded as
 * a user-not-on-app failure when the app is backgrounded, and parked in a locked pending map while
 * meta is unsynced. Otherwise it is matched to cached campaigns and handed to the in-app
 * controller. onMetaSyncCompleted drains that map and queues a rebuild of evaluation paths from
 * cached triggers, while onSdkInitialised registers this handler with the evaluator once. Failures
 * and data deletion are queued as tasks on the SDK task handler.
 */
package com.moengage.inapp.internal

import android.content.Context
import com.moengage.core.LogLevel
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.global.GlobalState
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.internal.repository.PayloadMapper
import com.moengage.trigger.evaluator.internal.CampaignModuleCache
import com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider
import com.moengage.trigger.evaluator.internal.models.CampaignEvaluationListener
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.TriggerCampaignData
import campaign.handler.jobs.DeleteAllCampaignPathsTask
import campaign.handler.jobs.SdkInitialisedEvaluationTask
import campaign.handler.jobs.UpdateCampaignsForEvaluationTask
import inapp.tasks.CampaignFailureTask
import org.json.JSONException

/**
 * Acts as the in-app CampaignEvaluationListener; onSdkInitialised puts this instance into the
 * module cache, which is how evaluation results reach the two override methods.
 */
internal class TriggeredInAppHandler(
    private val context: Context,
    val sdkInstance: SdkInstance
) : CampaignEvaluationListener {

    /**
     * Public because the small log-message classes read it as their prefix.
     */
    val tag = "InApp_8.4.0_TriggeredInAppHandler"

    /**
     * Read and written only inside synchronized(lock) in onSdkInitialised; set true only after the
     * initialisation job is submitted, so a run that throws earlier can be retried.
     */
    private var isInitialised: Boolean = false

    /**
     * Single monitor shared by the pending-map operations and onSdkInitialised.
     */
    private val lock = Any()

    /**
     * Campaign id to triggering event; a repeated id overwrites the earlier event, so only the
     * latest is replayed.
     */
    private val pendingCampaigns: MutableMap<String, Event> = mutableMapOf()

    /**
     * Checks run in a fixed order (module enabled, foreground, meta synced), and each failing
     * check returns early; any throwable, including JSON mapping errors, is logged and swallowed.
     */
    override fun onCampaignEvaluationSuccess(eligibleCampaigns: Map<String, Event>) {
        try {
            sdkInstance.logger.log { "$tag onCampaignEvaluationSuccess() : $eligibleCampaigns" }
            if (!isModuleEnabled(context, sdkInstance)) {
                sdkInstance.logger.log {
                    "$tag onCampaignEvaluationSuccess() : Module not enabled, not processing further"
                }
                return
            }
            if (!GlobalState.isAppOnForeground) {
                sdkInstance.logger.log {
                    "$tag onCampaignEvaluationSuccess() : User not on app, logging failure."
                }
                // The campaign lookup here falls back to storage, so status is recorded even for
                // ids absent from the cache.
                InAppInstanceProvider.getCampaignStatusHandler(sdkInstance)
                    .updateCampaignStatus(
                        eligibleCampaigns.keys.getTriggerCampaignsForCampaignIDs(),
                        EvaluationStatusCode.TRIGGERED_CONDITION_USER_NOT_ON_APP
                    )
                return
            }
            if (!InAppInstanceProvider.getInAppController(sdkInstance).isMetaSynced) {
                sdkInstance.logger.log {
                    "$tag onCampaignEvaluationSuccess() : InApp meta not synced, adding campaigns to pending list"
                }
                // Parked rather than dropped; onMetaSyncCompleted replays them through this same
                // method.
                synchronized(lock) { pendingCampaigns.putAll(eligibleCampaigns) }
                return
            }
            // Only cached campaigns are used and entries follow cache order in an
            // insertion-ordered map: eligible {b: e1, a: e2} with cache [a, b, c] gives {a: e2, b:
            // e1}.
            val availableCampaigns: MutableMap<InAppCampaign, Event> = mutableMapOf()
            eligibleCampaigns.keys.getTriggerCampaignsForCampaignIdsInSortedOrder().forEach { campaign ->
                eligibleCampaigns[campaign.campaignMeta.campaignId]?.let {
                    availableCampaigns[campaign] = it
                }
            }
            InAppInstanceProvider.getInAppController(sdkInstance)
                .processCampaigns(context, availableCampaigns)
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag onCampaignEvaluationSuccess() : "
            }
        }
    }

    /**
     * Runs nothing inline beyond logging; the failure reason, this handler and the ids go to a
     * CampaignFailureTask on the task handler.
     */
    override fun onCampaignEvaluationFailed(
        campaignFailureReason: CampaignFailureReason,
        campaignIds: Set<String>
    ) {
        sdkInstance.logger.log { "$tag onCampaignEvaluationFailed() : $campaignFailureReason, $campaignIds" }
        sdkInstance.taskHandler.addTask(
            CampaignFailureTask(
                campaignFailureReason,
                this,
                campaignIds
            )
        )
    }

    /**
     * Queues removal of every stored campaign path for the in-app module, logging under the
     * campaign handler's own tag.
     */
    fun deleteData() {
        try {
            sdkInstance.logger.log { "$tag deleteData() : " }
            val campaignHandler = TriggerEvaluatorInstanceProvider.getCampaignHandler(
                context,
                sdkInstance,
                CampaignModule.IN_APP
            )
            campaignHandler.sdkInstance.logger.log {
                "${campaignHandler.tag} deleteAllCampaignPaths() : "
            }
            campaignHandler.sdkInstance.taskHandler.addTask(DeleteAllCampaignPathsTask(campaignHandler))
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag deleteData() : " }
        }
    }

    /**
     * Resolves each id from shownCampaigns first, then from the repository's stored entity via
     * PayloadMapper; unresolved ids are skipped, so the list can be shorter than the set, and its
     * order follows set iteration.
     */
    @Throws(JSONException::class)
    fun Set<String>.getTriggerCampaignsForCampaignIDs(): List<InAppCampaign> {
        sdkInstance.logger.log {
            "$tag getTriggerCampaignsForCampaignIDs() : $this"
        }
        val triggerCampaigns = mutableListOf<InAppCampaign>()
        // One mapper is reused for every id that misses the cache.
        val payloadMapper = PayloadMapper()
        forEach { campaignId ->
            var campaign =
                InAppInstanceProvider.getInAppCache(sdkInstance).shownCampaigns.firstOrNull {
                    it.campaignMeta.campaignId == campaignId
                }?.also {
                    sdkInstance.logger.log {
                        "$tag getTriggerCampaignsForCampaignIDs() : $campaignId fetched from cache"
                    }
                }
            if (campaign == null) {
                sdkInstance.logger.log {
                    "$tag getTriggerCampaignsForCampaignIDs() : $campaignId not available in cache, " +
                        "trying to fetch from storage"
                }
                // Reached only on a cache miss; mapping the entity may throw JSONException, which
                // propagates to the caller.
                InAppInstanceProvider.getRepository(context, sdkInstance)
                    .getCampaignEntity(campaignId)
                    ?.also {
                        sdkInstance.logger.log {
                            "$tag getTriggerCampaignsForCampaignIDs() : $campaignId fetched from storage"
                        }
                        campaign = payloadMapper.toInAppCampaign(it)
                    }
            }
            if (campaign == null) {
                sdkInstance.logger.log {
                    "$tag getTriggerCampaignsForCampaignIDs() : $campaignId not found"
                }
            }
            campaign?.also {
                sdkInstance.logger.log {
                    "$tag getTriggerCampaignsForCampaignIDs() : adding $campaignId to list"
                }
                triggerCampaigns.add(it)
            }
        }
        return triggerCampaigns
    }

    /**
     * Unlike the method above, there is no storage fallback and the output follows cache order,
     * not set order; ids not in shownCampaigns are dropped.
     */
    fun Set<String>.getTriggerCampaignsForCampaignIdsInSortedOrder(): List<InAppCampaign> {
        sdkInstance.logger.log {
            "$tag getTriggerCampaignsForCampaignIdsInSortedOrder() : $this"
        }
        val triggerCampaigns = mutableListOf<InAppCampaign>()
        InAppInstanceProvider.getInAppCache(sdkInstance).shownCampaigns
            .filter { this.contains(it.campaignMeta.campaignId) }
            .also {
                triggerCampaigns.addAll(it)
            }
        return triggerCampaigns
    }

    /**
     * A path is created for the trigger condition of each cached campaign so that the
     * condition can be evaluated. A job is submitted to update the stored paths.
     */
    fun onMetaSyncCompleted() {
        try {
            sdkInstance.logger.log {
                "$tag onMetaSyncCompleted() : "
            }
            // Copying and clearing together under the lock means each parked campaign is replayed
            // at most once, and the replay then runs without holding the lock.
            val parkedCampaigns = synchronized(lock) {
                pendingCampaigns.toMap().also { pendingCampaigns.clear() }
            }
            // The replay repeats every check, so campaigns are parked again if the controller
            // still reports meta unsynced.
            if (parkedCampaigns.isNotEmpty()) onCampaignEvaluationSuccess(parkedCampaigns)
            // Campaigns without a trigger are left out, so they get no evaluation path.
            val campaignsForPathUpdate = InAppInstanceProvider.getInAppCache(sdkInstance)
                .shownCampaigns.mapNotNull {
                    val campaignMeta = it.campaignMeta
                    val trigger = campaignMeta.trigger
                    if (trigger == null) {
                        null
                    } else {
                        // The expiry is multiplied by 1000, so 90 seconds becomes 90000 ms; the id
                        // and trigger JSON pass through unchanged.
                        TriggerCampaignData(
                            campaignId = campaignMeta.campaignId, // id of the campaign
                            campaignPath = trigger.triggerJson, // campaign trigger condition
                            expiryTime = campaignMeta.expiry * 1000 // expiry date in epoch millis
                        )
                    }
                }

            val campaignHandler = TriggerEvaluatorInstanceProvider.getCampaignHandler(
                context, sdkInstance, CampaignModule.IN_APP
            )

            // The path update runs as a tagged job on the campaign handler's task handler, not on
            // this thread.
            campaignHandler.sdkInstance.taskHandler.submitJob(
                Job(
                    "TAG_TRG_EVL_CAMPAIGN_PATH_CREATION",
                    false,
                    UpdateCampaignsForEvaluationTask(
                        campaignHandler,
                        campaignsForPathUpdate
                    )
                )
            )
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) {
                "$tag onMetaSyncCompleted() : "
            }
        }
    }

    /**
     * Registers the in-app module for trigger evaluation and submits the module
     * initialisation job. This is done only once per instance.
     */
    fun onSdkInitialised() {
        // The whole body is under the lock so two concurrent calls cannot both pass the
        // isInitialised check.
        synchronized(lock) {
            try {
                sdkInstance.logger.log {
                    "$tag onSdkInitialised() : "
                }
                // Repeat calls are no-ops once the flag is set.
                if (isInitialised) {
                    sdkInstance.logger.log {
                        "$tag onSdkInitialised() : SDK initialisation already processed"
                    }
                    return
                }
                // Returns without setting the flag, so a later call can still initialise once the
                // module is enabled.
                if (!isModuleEnabled(context, sdkInstance)) {
                    sdkInstance.logger.log {
                        "$tag onSdkInitialised() : module not enabled"
                    }
                    return
                }
                sdkInstance.logger.log {
                    "$tag onSdkInitialised() : processing SDK initialisation"
                }

                val module = CampaignModule.IN_APP

                val moduleCacheManager = TriggerEvaluatorInstanceProvider.getModuleCacheManager(sdkInstance)
                moduleCacheManager.sdkInstance.logger.log {
                    "${moduleCacheManager.tag} addModuleForCampaignEvaluation() : $module"
                }
                // Registers this handler as the listener for IN_APP, replacing any earlier cache
                // entry for that module.
                moduleCacheManager.campaignModuleCaches[module] =
                    CampaignModuleCache(moduleCacheManager.sdkInstance, this)

                val campaignHandler = TriggerEvaluatorInstanceProvider.getCampaignHandler(
                    context, sdkInstance, module
                )

                val moduleInitialisationJob = Job(
                    "TAG_TRG_EVL_MODULE_INITIALISATION",
                    false,
                    SdkInitialisedEvaluationTask(campaignHandler)
                )
                // Initialisation is submitted only after registration, so the listener is in place
                // before the job can produce results.
                campaignHandler.sdkInstance.taskHandler.submitJob(moduleInitialisationJob)

                // Set last, so a throw in any step above leaves initialisation retryable.
                isInitialised = true
            } catch (e: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, e) {
                    "$tag onSdkInitialised() : "
                }
            }
        }
    }
}
