/*
 * Tracks trigger-based campaigns of one module as event paths and decides when each campaign's
 * trigger is fully met, expired or still pending. Campaign definitions enter through
 * updateCampaignsForEvaluation, which builds each path and stores it in both the module cache
 * manager and the repository. User events flow through onEventPerformed into primary and secondary
 * matching, and each match is passed to evaluateCampaignAndResetPathIfRequired, which resets,
 * deletes or keeps the path depending on the evaluator's result. For paths with a 'has not'
 * condition, a JobScheduler job fires after the allowed secondary duration and re-enters through
 * evaluateCampaign. Every public entry point serialises on the shared lock, and work arriving
 * before the module is initialised is parked in pending lists until
 * evaluatePendingEventsAndCampaigns replays it.
 */
package com.moengage.trigger.evaluator.internal

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.os.PersistableBundle
import com.moengage.core.LogLevel
import com.moengage.core.internal.executor.Job
import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException
import com.moengage.trigger.evaluator.internal.models.CampaignEvaluationResult
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.moengage.trigger.evaluator.internal.models.EventType
import org.json.JSONObject

internal class CampaignHandler(
    val context: Context,
    val sdkInstance: SdkInstance,
    val module: CampaignModule,
) {

    /**
     * Prefix for every log line written by this handler.
     */
    val tag = "TriggerEvaluator_1.2.0_CampaignHandler"

    /**
     * Cache manager shared by all handlers of the same SDK instance; it holds the in-memory paths,
     * the pending lists and the success and failure notifications, so every read and write of it
     * here happens under the lock.
     */
    val cacheManager = TriggerEvaluatorInstanceProvider.getModuleCacheManager(sdkInstance)

    /**
     * Monitor guarding the cache and repository updates below; JVM monitors are reentrant, so
     * methods that already hold it can call each other without deadlocking.
     */
    val lock = Any()

    /**
     * remove non active campaigns from the path cache
     * @param activeCampaignIds: campaignIds active in the module
     */
    fun removeNonActiveCampaign(activeCampaignIds: List<String>) {
        sdkInstance.logger.log { "$tag removeNonActiveCampaign() : $activeCampaignIds" }
        // Cache and storage are changed together under the lock, so an event evaluated in parallel
        // never sees a path that is gone from one but still present in the other.
        synchronized(lock) {
            try {
                // A failure anywhere in this block is logged and swallowed, so campaigns after the
                // failing one are not removed in this call.
                val repository =
                    TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)

                // delete non active campaign from local
                val nonActiveCampaign = repository
                    .getCampaignForModule(module, activeCampaignIds)
                // The repository returns the stored paths of this module whose ids are not in the
                // active list; an empty active list therefore selects every stored campaign of the
                // module.
                sdkInstance.logger.log { "$tag removeNonActiveCampaign() : non-active campaigns $nonActiveCampaign" }
                for (camapignPathInfo in nonActiveCampaign) {
                    // Each deletion cancels the campaign's scheduled job and removes it from both
                    // the cache and local storage.
                    deleteCampaignPath(camapignPathInfo)
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag removeNonActiveCampaign() : " }
            }
        }
    }

    /**
     * add campaigns to the evaluation cache or update the expiry time of the cached ones
     * @param campaigns: campaignId mapped to the trigger and the expiry time of the campaign
     */
    fun updateCampaignsForEvaluation(campaigns: Map<String, Pair<JSONObject, Long>>) {
        // Each map entry takes one of three branches: no cached path builds and stores a new one,
        // an equal expiry time is skipped, and a different expiry time only updates and persists
        // that field, leaving the existing path progress intact.
        synchronized(lock) {
            try {
                val repository =
                    TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
                for ((campaignId, campaignData) in campaigns) {
                    // Destructures the pair into the trigger JSON and the expiry time.
                    val (trigger, expiryTime) = campaignData
                    sdkInstance.logger.log {
                        "$tag updateCampaignsForEvaluation() : campaignId = $campaignId, " +
                                "trigger = $trigger, " +
                                "expiryTime = $expiryTime"
                    }
                    val campaignInfo = cacheManager
                        .getCampaignPath(module, campaignId)

                    // A new campaign goes into the cache first and then into storage, so matching
                    // in memory can begin even if the save to storage throws afterwards.
                    if (campaignInfo == null) {
                        sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : campaign not available, will add to evaluation list" }
                        val newCampaignInfo = buildCampaignPathInfo(campaignId, trigger, expiryTime)
                        sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : path built ${newCampaignInfo.campaignPath}" }
                        cacheManager.addCacheForCampaignPath(newCampaignInfo)
                        repository.saveCampaignForModule(newCampaignInfo)
                        sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : campaign added in evaluation list" }
                    } else if (campaignInfo.campaignExpiryTime == expiryTime) {
                        sdkInstance.logger.log { "$tag updateCampaignsForEvaluation(): $campaignId already available in cache, ignoring campaign" }
                    } else {
                        sdkInstance.logger.log { "$tag updateCampaignsForEvaluation(): $campaignId already available in cache, will update the expiry time" }
                        // Only the expiry changes; the node match state, primary event time and
                        // job id are kept, so an in-progress trigger is not restarted by a
                        // refresh.
                        campaignInfo.campaignExpiryTime = expiryTime
                        repository.saveCampaignForModule(campaignInfo)
                    }
                }
                sdkInstance.logger.log { "$tag updateCampaignsForEvaluation() : all campaign added to list" }
            } catch (t: Throwable) {
                // A throw aborts the remaining entries of the map; campaigns already processed
                // stay stored.
                sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag updateCampaignsForEvaluation() : " }
            }
        }
    }


    /** Builds the path of a campaign from its trigger; the secondary window comes from trigger_wait_time. */
    private fun buildCampaignPathInfo(campaignId: String, trigger: JSONObject, expiryTime: Long): CampaignPathInfo {
        // The trigger JSON is converted into the tree of event nodes that the matching methods
        // below mark and reset.
        val eventNodes = CampaignPathManager(sdkInstance).buildCampaignPath(trigger)
        // Resolves to -1 when trigger_wait_time is missing or has no wait_period; -1 is then
        // passed on unchanged as the allowed secondary duration instead of being converted.
        val waitPeriod = trigger.optJSONObject("trigger_wait_time")?.optLong("wait_period", -1L) ?: -1L
        // The -1 and null arguments give a fresh path with no recorded primary event, no scheduled
        // job and no last primary event, the same markers that resetCampaignPath writes back.
        return CampaignPathInfo(
            module, campaignId, expiryTime, eventNodes, -1L,
            if (waitPeriod == -1L) -1L else waitPeriodToMillis(waitPeriod), -1, null
        )
    }
    /**
     * Process the campaign whose secondary or 'has not' condition is expired
     * @param campaignId: id of the campaign needed to be evaluated
     * @param triggerPoint: via which the evaluation is triggered
     */
    private fun evaluateHasNotExecutedCampaign(
        campaignId: String,
        triggerPoint: EvaluationTriggerPoint,
    ) {
        // Runs from a job submitted by evaluateCampaign, typically after a 'has not' timer fires,
        // so it takes the lock itself instead of relying on a caller.
        synchronized(lock) {
            try {
                sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : campaignId = $campaignId" }
                val info = cacheManager.getCampaignPath(module, campaignId)
                // The cached path is needed to evaluate; if the cache is not loaded yet the
                // request is parked instead of dropped.
                if (info != null) {
                    sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : processing campaign" }
                    if (evaluateCampaignAndResetPathIfRequired(info, triggerPoint)) {
                        // Success is reported against the primary event that started the path; if
                        // no primary event was recorded, nothing is notified even though the path
                        // was reset.
                        info.lastPerformedPrimaryEvent?.let { event ->
                            sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : evaluation success" }
                            cacheManager.notifyCampaignEvaluationSuccess(module, mapOf(campaignId to event))
                        }
                    }
                    sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : evaluation completed" }
                } else {
                    sdkInstance.logger.log { "$tag evaluateHasNotExecutedCampaign() : campaign path not available, adding to pending list" }
                    // Parked with its trigger point, so evaluatePendingEventsAndCampaigns can
                    // later replay the same request.
                    cacheManager.addCampaignToPendingCampaigns(
                        module,
                        campaignId,
                        triggerPoint,
                    )
                }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag evaluateHasNotExecutedCampaign() : " }
            }
        }
    }

    /**
     * Evaluate campaign and reset path if required
     * @return true if campaign evaluation is success
     */
    @Throws(ModuleNotInitialisedException::class)
    fun evaluateCampaignAndResetPathIfRequired(
        info: CampaignPathInfo,
        triggerPoint: EvaluationTriggerPoint,
    ): Boolean {
        // The result is derived from the Evaluator: SUCCESS resets the path and returns true;
        // CAMPAIGN_EXPIRED deletes the path and reports failure; SECONDARY_PATH_EXPIRED resets the
        // path and reports failure; PATH_NOT_COMPLETED leaves the marked nodes in place so later
        // events can continue the path. Only SUCCESS returns true.
        sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : $info, $triggerPoint" }
        val result = Evaluator(sdkInstance).evaluateCampaign(triggerPoint, info)
        when (result) {
            CampaignEvaluationResult.SUCCESS -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : success" }
                // Resetting after success lets the campaign be triggered again by a fresh primary
                // event.
                resetCampaignPath(info)
                return true
            }

            CampaignEvaluationResult.CAMPAIGN_EXPIRED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : campaign expired" }
                // An expired campaign is removed everywhere, including its scheduled job, so it is
                // never matched again.
                deleteCampaignPath(info)
                cacheManager.notifyCampaignEvaluationFailed(
                    module,
                    CampaignFailureReason.CAMPAIGN_EXPIRED,
                    setOf(info.campaignId),
                )
            }

            CampaignEvaluationResult.SECONDARY_PATH_EXPIRED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : path expired" }
                // The secondary window lapsed without completing the path, so matching starts over
                // from the primary condition while the campaign itself stays active.
                resetCampaignPath(info)
                cacheManager.notifyCampaignEvaluationFailed(
                    module,
                    CampaignFailureReason.SECONDARY_PATH_TIME_EXPIRED,
                    setOf(info.campaignId),
                )
            }

            CampaignEvaluationResult.PATH_NOT_COMPLETED -> {
                sdkInstance.logger.log { "$tag evaluateCampaignAndResetPathIfRequired() : path not completed" }
            }
        }
        return false
    }

    /**
     * Evaluate events and campaign whose evaluation is pending
     */
    fun evaluatePendingEventsAndCampaigns() = try {
        sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : $module" }
        // Replays work that arrived before the module was ready: parked campaigns first, then
        // parked events, each resubmitted as a job.
        synchronized(lock) {
        // toMap and toList take copies, so the loops iterate over snapshots while
        // removePendingCache clears the originals afterwards.
        val pendingCampaigns = cacheManager.getPendingCampaigns(module).toMap()
        for ((campaignId, triggerPoint) in pendingCampaigns) {
            sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : processing $campaignId, $triggerPoint" }
            evaluateCampaign(campaignId, triggerPoint)
        }
        val pendingEvents = cacheManager.getPendingEvents(module).toList()
        for (event in pendingEvents) {
            sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : processing $event" }
            evaluateEvent(event)
        }
        // Clears both pending lists after every item has been resubmitted, so nothing is replayed
        // twice.
        cacheManager.removePendingCache(module)
        }
        sdkInstance.logger.log { "$tag evaluatePendingEventsAndCampaigns() : pending events and campaign evaluation completed" }
    } catch (t: Throwable) {
        sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag evaluatePendingEventsAndCampaigns() : " }
    }

    /**
     * Submits the evaluation as a background job, so the caller returns without waiting for the
     * lock or for matching.
     */
    fun evaluateEvent(event: Event) {
        sdkInstance
            .taskHandler
            .submit(Job("TAG_TRG_EVL_EVENT_EVALUATION", false) { onEventPerformed(event) })
    }

    /**
     * Submits a job that evaluates one campaign by id; the job re-reads the cached path when it
     * runs.
     */
    fun evaluateCampaign(campaignId: String, triggerPoint: EvaluationTriggerPoint) {
        sdkInstance
            .taskHandler
            .submit(
                Job("TAG_TRG_EVL_CAMPAIGN_EVALUATION", false) {
                    evaluateHasNotExecutedCampaign(campaignId, triggerPoint)
                },
            )
    }

    /**
     * Process events performed by the user
     */
    fun onEventPerformed(event: Event) {
        synchronized(lock) {
            try {
                sdkInstance.logger.log { "$tag onEventPerformed() : event = $event" }
                val enrichedEvent = enrichEvent(event)
                sdkInstance.logger.log { "$tag onEventPerformed() : processing event $enrichedEvent" }
                // Until the module is initialised its paths are not ready, so the raw event is
                // parked and replayed later by evaluatePendingEventsAndCampaigns.
                if (module.isModuleInitialised()) {
                    // an event can complete the primary condition of some campaigns and the
                    // secondary condition of others
                    val evaluationSuccessCampaigns =
                        processEventForPrimaryCondition(event, enrichedEvent) +
                            processEventForSecondaryCondition(enrichedEvent)
                    // The two maps are merged with +, so when one campaign succeeds in both passes
                    // the secondary entry replaces the primary one for that id.
                    sdkInstance.logger.log { "$tag onEventPerformed() : successfully evaluated campaign - $evaluationSuccessCampaigns" }
                    // One notification reports all campaigns completed by this single event.
                    cacheManager.notifyCampaignEvaluationSuccess(module, evaluationSuccessCampaigns)
                } else {
                    sdkInstance.logger.log { "$tag onEventPerformed() : path not ready for evaluation, adding event to pending list" }
                    cacheManager.addEventToPendingEvents(module, event)
                }
                sdkInstance.logger.log { "$tag onEventPerformed() : $event evaluation completed" }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag onEventPerformed() : " }
            }
        }
    }

    /**
     * Builds the form used for node matching: the attributes as a map, the name, a timestamp in
     * seconds and the current time in milliseconds.
     */
    private fun enrichEvent(event: Event): EnrichedEvent {
        val attributes = EventMapUtil.jsonObjectToMap(event.attributes)
        val value = event.attributes.optString(KEY_VALUE)
        // A non-empty KEY_VALUE string is written back into the map as a string; an empty or
        // absent value leaves whatever jsonObjectToMap produced for that key.
        if (value.isNotEmpty()) {
            attributes[KEY_VALUE] = value
        }
        // Both timestamps come from separate clock reads, so they can differ by a millisecond;
        // time is whole seconds, for example 1700000000123 ms becomes 1700000000.
        return EnrichedEvent(
            event.name,
            time = System.currentTimeMillis() / 1000,
            attributes,
            EventType.EVENT_PERFORMED,
            System.currentTimeMillis(),
        )
    }

    /**
     * Delete all the campaign paths of the module from the cache and local storage
     */
    fun deleteAllCampaignPaths() {
        sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : " }
        synchronized(lock) {
            try {
                sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : deleting campaigns & cancelling th scheduled job" }
                val instanceProvider = TriggerEvaluatorInstanceProvider
                val repository = instanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
                // -1 means the repository found no running job for the module; otherwise that job
                // is cancelled before its campaign data is deleted.
                val runningJobId = repository.getAnyRunningCampaignJobId(module)
                if (runningJobId != -1) {
                    CoreUtils.cancelScheduledJob(context, sdkInstance, runningJobId)
                }
                // Storage is cleared before the cache; if the storage delete throws, the cache
                // keeps its paths.
                repository.deleteCampaignsForModule(module)
                cacheManager.deleteCache(module)
                sdkInstance.logger.log { "$tag deleteAllCampaignPaths() : campaigns deleted" }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag deleteAllCampaignPaths() : " }
            }
        }
    }

    /**
     * Delete campaign path
     */
    @Throws(ModuleNotInitialisedException::class)
    fun deleteCampaignPath(campaignPathInfo: CampaignPathInfo) {
        // Cleanup order: cancel the pending 'has not' job, drop the path from the cache, then
        // delete the stored campaign. Unlike the lock-guarded entry points, this method takes no
        // lock and lets exceptions propagate to its caller.
        sdkInstance.logger.log { "$tag deleteCampaignPath() : ${campaignPathInfo.campaignId} deleting data's" }
        CoreUtils.cancelScheduledJob(context, sdkInstance, campaignPathInfo.jobId)
        cacheManager.removeCampaignFromCache(module, campaignPathInfo.campaignId)
        val repository =
            TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
        repository.localRepository.deleteCampaign(campaignPathInfo.campaignId)
    }

    /**
     * Handles time that passed while the app was not running: stored campaigns whose secondary
     * window has already lapsed are evaluated with the APP_INIT trigger point.
     */
    fun onSdkInitialised() {
        synchronized(lock) {
            try {
                sdkInstance.logger.log { "$tag onSdkInitialised() : $module" }
                val instanceProvider = TriggerEvaluatorInstanceProvider
                val repository = instanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
                val pendingCampaign = repository
                    .getCampaignsToBeProcessedDueToAppInit(module)
                for (info in pendingCampaign) {
                    sdkInstance.logger.log { "$tag onSdkInitialised() : processing $info" }
                    // Only campaigns whose secondary window is already over are evaluated here;
                    // the others keep waiting for their scheduled jobs or further events.
                    if (Evaluator(sdkInstance).hasCampaignSecondaryPathExpired(info)) {
                        sdkInstance.logger.log { "$tag onSdkInitialised() : secondary path expired" }
                        evaluateCampaignAndResetPathIfRequired(
                            info,
                            EvaluationTriggerPoint.APP_INIT,
                        )
                    }
                }
                sdkInstance.logger.log { "$tag onSdkInitialised() : initialisation setup for $module completed" }
            } catch (t: Throwable) {
                sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag onSdkInitialised() : " }
            }
        }
    }

    /**
     * Called with the lock held by onEventPerformed; returns campaign id to triggering event for
     * every campaign completed by this event as its primary condition.
     */
    @Throws(ModuleNotInitialisedException::class)
    fun processEventForPrimaryCondition(
        event: Event,
        enrichedEvent: EnrichedEvent,
    ): Map<String, Event> {
        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : " }
        val primarySuccessCampaigns: MutableMap<String, Event> = mutableMapOf()
        val pathManager = CampaignPathManager(sdkInstance)
        val primaryCampaignsForEvent = cacheManager
            .getCampaignsForPrimaryEvent(module, enrichedEvent.name)

        sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : processing primary campaigns " }
        for (campaignId in primaryCampaignsForEvent) {
            sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaignId = $campaignId" }
            // A campaign listed for the event but missing from the path cache is skipped without
            // being parked.
            val campaignPathInfo = cacheManager.getCampaignPath(module, campaignId)
            if (campaignPathInfo == null) {
                continue
            }
            val path = campaignPathInfo.campaignPath
            // Marks the primary nodes that match this event's name and attributes; false means the
            // event does not advance this campaign.
            val didMatchPrimaryNode = pathManager.markMatchingPrimaryNodesForEvent(
                path,
                enrichedEvent,
            )
            if (didMatchPrimaryNode) {
                sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : node marked" }
                // A primary match can complete the campaign immediately, for example when the path
                // has no secondary condition; otherwise the path is stored with the primary event
                // recorded and secondary tracking started.
                if (evaluateCampaignAndResetPathIfRequired(
                        campaignPathInfo,
                        EvaluationTriggerPoint.EVENT_PERFORMED,
                    )
                ) {
                    sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaign evaluation success" }
                    primarySuccessCampaigns[campaignId] = event
                } else {
                    sdkInstance.logger.log { "$tag processEventForPrimaryCondition() : campaign evaluation failed" }
                    onPrimaryNodeMatched(campaignPathInfo, event, enrichedEvent)
                }
            }
        }
        return primarySuccessCampaigns
    }

    /**
     * Records the moment and event of the primary match, clears the other primary branches, clears
     * the secondary nodes so a repeated primary event restarts the secondary condition, and
     * persists the result.
     */
    private fun onPrimaryNodeMatched(
        info: CampaignPathInfo,
        event: Event,
        enrichedEvent: EnrichedEvent,
    ) {
        sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : " }
        val repository =
            TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
        val pathManager = CampaignPathManager(sdkInstance)
        val campaignPathInfo = info
        // Milliseconds of the match; the evaluator can compare it with the allowed secondary
        // duration.
        campaignPathInfo.primaryEventTime = System.currentTimeMillis()
        campaignPathInfo.lastPerformedPrimaryEvent = event
        val path = campaignPathInfo.campaignPath
        pathManager.resetNonMatchingPrimaryEvent(path, enrichedEvent)
        // The nodes that follow the last top-level node are reset; on an empty path this step is
        // skipped to avoid last() throwing.
        if (!campaignPathInfo.campaignPath.isEmpty()) {
            pathManager.resetPath(campaignPathInfo.campaignPath.last().nextNodes)
        }
        val isSecondaryTracking = pathManager.doesContainHasNotEvent(campaignPathInfo.campaignPath)
        // If a campaign has hasNot event, a job evaluates the campaign once the allowed duration
        // for the secondary condition is over
        if (isSecondaryTracking) {
            sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : path contain hasNot executed event" }
            // A campaign that already has a job keeps its id, so scheduling again replaces that
            // job and restarts its timer instead of adding a second one.
            var jobId = campaignPathInfo.jobId
            if (jobId == -1) {
                // A new id is allocated only for the campaign's first 'has not' job.
                jobId = getAndUpdateNextHasNotJobId(repository.localRepository.getLastScheduledJobId())
            }
            sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : job to be schedule or update $jobId" }
            scheduleHasNotJob(
                jobId,
                info.campaignId,
                info.allowedDurationForSecondaryCondition,
            )
            // The id is written back before saving, so resetCampaignPath and deleteCampaignPath
            // can cancel this job later.
            campaignPathInfo.jobId = jobId
        }
        repository.saveCampaignForModule(campaignPathInfo)
        sdkInstance.logger.log { "$tag onPrimaryNodeMatched() : primary node reset completed" }
    }

    /**
     * Job ids cycle from 95000 to 115000
     */
    private fun getAndUpdateNextHasNotJobId(lastId: Int): Int {
        sdkInstance.logger.log { "$tag getAndUpdateNextHasNotJobId() : " }
        // -1 (no job scheduled yet) or the upper bound wraps to 95000; any other value advances by
        // one, for example 95010 gives 95011 and 115000 gives 95000.
        val nextJobId: Int = if (lastId == -1 || lastId == 115000) {
            95000
        } else {
            lastId + 1
        }
        sdkInstance.logger.log { "$tag getAndUpdateNextHasNotJobId() : nextJobId = $nextJobId" }
        // After a wrap the id may still belong to an older stored campaign, so that campaign is
        // deleted before its id is reused.
        TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
            .localRepository
            .deleteCampaignByJobId(nextJobId)
        // The new id is stored as the last used one, so the next allocation continues from it.
        TriggerEvaluatorInstanceProvider.getTriggerEvaluatorRepository(context, sdkInstance)
            .localRepository
            .saveLastScheduledJobId(nextJobId)
        return nextJobId
    }

    private fun scheduleHasNotJob(
        jobId: Int,
        campaignId: String,
        duration: Long,
    ) {
        sdkInstance.logger.log {
            "$tag scheduleHasNotJob() : jobId = $jobId, " +
                "campaignId = $campaignId, duration = $duration"
        }
        // -1 is the 'no job' marker across this handler and is never passed to JobScheduler.
        if (jobId == -1) {
            sdkInstance.logger.log { "$tag scheduleHasNotJob() : can't schedule job with id as -1" }
            return
        }
        try {
            // JobScheduler requires a component name; CampaignEvaluationJob is the service that
            // receives the job.
            val componentName = ComponentName(context, CampaignEvaluationJob::class.java)
            val builder = JobInfo.Builder(jobId, componentName)
            CoreUtils.addRequiredNetworkTypeToJob(context, builder)
            // Setting minimum latency and deadline to the same duration makes the job due once the
            // secondary window has elapsed, for example 3600000 ms means one hour after the
            // primary event.
            builder.setOverrideDeadline(duration).setMinimumLatency(duration)
            val bundle = PersistableBundle()
            // The extras carry the campaign id and module name so the job can identify which
            // campaign to evaluate.
            bundle.putString("campaign_id", campaignId)
            bundle.putString("campaign_module", module.toString())
            builder.setExtras(bundle)
            val jobScheduler =
                context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler
            // JobScheduler replaces any pending job with the same id, which is what makes reusing
            // a campaign's jobId act as a reschedule.
            jobScheduler.schedule(builder.build())
            sdkInstance.logger.log { "$tag scheduleHasNotJob() : job scheduled for $campaignId" }
        } catch (t: Throwable) {
            // Scheduling failures are only logged; the caller still writes the job id into the
            // path.
            sdkInstance.logger.log(LogLevel.ERROR, t) { "$tag scheduleHasNotJob() : " }
        }
    }

    /**
     * Called with the lock held by onEventPerformed; advances secondary conditions and returns
     * each completed campaign mapped to the primary event that started its path, not to this
     * secondary event.
     */
    @Throws(ModuleNotInitialisedException::class)
    fun processEventForSecondaryCondition(
        enrichedEvent: EnrichedEvent,
    ): Map<String, Event> {
        sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : " }
        val secondarySuccessCampaigns: MutableMap<String, Event> = mutableMapOf()
        val pathManager = CampaignPathManager(sdkInstance)
        val secondaryCampaignsForEvent = cacheManager
            .getCampaignsForSecondaryEvent(module, enrichedEvent.name)
        for (campaignId in secondaryCampaignsForEvent) {
            sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : campaignId = $campaignId" }
            val campaignPathInfo = cacheManager.getCampaignPath(module, campaignId)
            // As in the primary pass, campaigns without a cached path are skipped.
            if (campaignPathInfo == null) {
                continue
            }
            val path = campaignPathInfo.campaignPath
            val didMatchSecondaryNode = pathManager.markMatchingSecondaryNodesForEvent(
                path,
                enrichedEvent,
            )
            if (didMatchSecondaryNode) {
                sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : secondary nodes marked" }
                // A secondary match may finish the path, or it may leave the path partly matched;
                // in the second case the marked state is persisted so it survives a restart.
                if (evaluateCampaignAndResetPathIfRequired(
                        campaignPathInfo,
                        EvaluationTriggerPoint.EVENT_PERFORMED,
                    )
                ) {
                    sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : campaign evaluation success" }
                    // resetCampaignPath does not clear lastPerformedPrimaryEvent, so it is still
                    // available here after the successful reset; when it is null the campaign is
                    // left out of the result.
                    campaignPathInfo.lastPerformedPrimaryEvent?.let {
                        secondarySuccessCampaigns[campaignId] = it
                    }
                } else {
                    sdkInstance.logger.log { "$tag processEventForSecondaryCondition() : will save the path" }
                    val repository = TriggerEvaluatorInstanceProvider
                        .getTriggerEvaluatorRepository(context, sdkInstance)
                    repository.saveCampaignForModule(campaignPathInfo)
                }
            }
        }
        return secondarySuccessCampaigns
    }

    /**
     * Returns a path to its unmatched state: the scheduled job is cancelled, the primary time and
     * job id go back to -1, every node is unmarked, and the result is saved.
     * lastPerformedPrimaryEvent and the expiry time are kept.
     */
    fun resetCampaignPath(info: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag resetCampaignPath() : " }
        // Cancelling first keeps an outdated 'has not' timer from evaluating a path that has
        // already been restarted.
        CoreUtils.cancelScheduledJob(context, sdkInstance, info.jobId)
        info.primaryEventTime = -1L
        info.jobId = -1
        // reset the primary and the secondary event status again
        val pathManager = CampaignPathManager(sdkInstance)
        pathManager.resetPath(info.campaignPath)
        val repository = TriggerEvaluatorInstanceProvider
            .getTriggerEvaluatorRepository(context, sdkInstance)
        repository.saveCampaignForModule(info)
        sdkInstance.logger.log { "$tag resetCampaignPath() : path reset completed" }
    }
}
