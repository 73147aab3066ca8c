/*
 * Holds, per campaign module, the indexes a trigger evaluator needs: which campaigns a system
 * event or a campaign-viewed event can advance, each campaign's path info, and pending trigger
 * points and events. A module must first be registered with addModuleForCampaignEvaluation, which
 * creates its CampaignModuleCache and stores its listener; every other call finds that cache by
 * module and throws if it is absent. addCacheForCampaignPath walks a campaign's event nodes to
 * fill the two event-name indexes, and removeCampaignFromCache undoes that for one id. Pending
 * state and an availability flag are kept alongside, and success or failure results are forwarded
 * to the module's listener.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.exceptions.ModuleNotInitialisedException
import com.moengage.trigger.evaluator.internal.models.CampaignEvaluationListener
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import com.moengage.trigger.evaluator.internal.models.CampaignModule
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.moengage.trigger.evaluator.internal.models.EventNode
import com.moengage.trigger.evaluator.internal.models.EventNodeType
import java.util.LinkedHashSet
import java.util.Stack

internal class ModuleCacheManager(val sdkInstance: SdkInstance) {

    fun addModuleForCampaignEvaluation(module: CampaignModule, listener: CampaignEvaluationListener) {
        sdkInstance.logger.log { "$tag addModuleForCampaignEvaluation() : module = $module" }

        // Registering a module again replaces its cache and listener, discarding every path, index
        // and pending entry collected for it.
        this.campaignModuleCaches[module] = CampaignModuleCache(sdkInstance, listener)
    }

    fun addCacheForCampaignPath(campaignPathInfo: CampaignPathInfo) {
        sdkInstance.logger.log { "$tag addCacheForCampaignPath() : ${campaignPathInfo.campaignId}" }

        // Every public method looks up the module this way, so calling any of them before
        // addModuleForCampaignEvaluation throws ModuleNotInitialisedException.
        val caches = this.campaignModuleCaches[campaignPathInfo.campaignModule]
            ?: throw ModuleNotInitialisedException()

        caches.apply {
            sdkInstance.logger.log { "$tag addCacheForCampaignPath() : $campaignPathInfo" }

            val cachedPathInfoNodeStack: Stack<EventNode> = Stack()
            // Roots are pushed first and popping takes the last pushed node, so the walk is
            // depth-first, starting from the last root.
            cachedPathInfoNodeStack.addAll(campaignPathInfo.campaignPath)

            // walks the path iteratively and maps each node's event name to the campaign
            while (cachedPathInfoNodeStack.isNotEmpty()) {
                val node = cachedPathInfoNodeStack.pop()
                when (node.nodeType) {
                    EventNodeType.SYSTEM_EVENT -> {

                        // System-event nodes feed the index read by getCampaignsForPrimaryEvent;
                        // the set keeps insertion order and ignores a campaign id already present.
                        val campaignEventTagsCache = campaignIdsByModule[node.eventName]
                        val tempCampaignIds = campaignEventTagsCache ?: LinkedHashSet()
                        tempCampaignIds.add(campaignPathInfo.campaignId)
                        campaignIdsByModule[node.eventName] = tempCampaignIds
                    }

                    EventNodeType.CAMPAIGN_VIEWED_EVENT -> {
                        // Campaign-viewed nodes feed the separate index read by
                        // getCampaignsForSecondaryEvent.
                        val campaignEventsCache = campaignIdsByEvent[node.eventName]
                        val tempEventCampaignIds = campaignEventsCache ?: LinkedHashSet()
                        tempEventCampaignIds.add(campaignPathInfo.campaignId)
                        campaignIdsByEvent[node.eventName] = tempEventCampaignIds
                    }
                    // do nothing
                    else -> Unit
                }
                node.nextNodes.let {
                    if (it.isNotEmpty()) {
                        // A node reachable from several parents is popped once per parent, which
                        // the id sets absorb without duplicates.
                        cachedPathInfoNodeStack.addAll(it)
                    }
                }
            }

            // cache it as pathinfo by campaign id
            pathInfoByCampaign[campaignPathInfo.campaignId] = campaignPathInfo
        }
    }

    fun removeCampaignFromCache(module: CampaignModule, campaignId: String) {
        sdkInstance.logger.log { "$tag removeCampaignFromCache() : module = $module, campaignId = $campaignId" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // Removal scans every event-name set; sets that become empty stay in the map as empty
            // entries.
            campaignIdsByEvent.values.forEach {
                if (it.contains(campaignId)) {
                    it.remove(campaignId)
                }
            }

            campaignIdsByModule.values.forEach {
                if (it.contains(campaignId)) {
                    it.remove(campaignId)
                }
            }

            pathInfoByCampaign.remove(campaignId)
            // Dropping the pending trigger point as well means getPendingCampaigns no longer lists
            // the removed campaign.
            triggerPointsByCampaign.remove(campaignId)
        }
    }

    fun getAllCampaignPaths(module: CampaignModule): Map<String, CampaignPathInfo> {
        sdkInstance.logger.log { "$tag getCampaignPath() : module = $module" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // Returns the path info stored by addCacheForCampaignPath for every campaign of the
            // module, keyed by campaign id; it may be empty.
            return pathInfoByCampaign
        }
    }

    fun getCampaignPath(module: CampaignModule, campaignId: String): CampaignPathInfo? {
        sdkInstance.logger.log { "$tag getCampaignPath() : module = $module, campaignId = $campaignId" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // Returns null when the campaign was never cached or has been removed.
            return pathInfoByCampaign[campaignId]
        }
    }

    fun addCampaignToPendingCampaigns(
        module: CampaignModule, campaignId: String, triggerPoint: EvaluationTriggerPoint
    ) {
        sdkInstance.logger.log { "$tag addCampaignToPendingCampaigns() : module = $module, campaignId = $campaignId, triggerPoint = $triggerPoint" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // One trigger point is kept per campaign; a later call for the same id overwrites the
            // earlier one.
            triggerPointsByCampaign[campaignId] = triggerPoint
        }
    }

    fun getCampaignsForPrimaryEvent(module: CampaignModule, eventName: String): Set<String> {
        sdkInstance.logger.log { "$tag getCampaignsForPrimaryEvent() : module = $module, event = $eventName" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // Unknown event names give an empty set, never null.
            return campaignIdsByModule.getOrDefault(eventName, setOf())
        }
    }

    fun getCampaignsForSecondaryEvent(module: CampaignModule, eventName: String): Set<String> {
        sdkInstance.logger.log { "$tag getCampaignsForSecondaryEvent() : module = $module, event = $eventName" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            return campaignIdsByEvent.getOrDefault(eventName, setOf())
        }
    }

    fun addEventToPendingEvents(module: CampaignModule, event: Event) {
        sdkInstance.logger.log { "$tag addEventToPendingEvents() : module = $module, event = $event" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // Events accumulate until removePendingCache or deleteCache clears them.
            events.add(event)
        }
    }

    fun getPendingCampaigns(module: CampaignModule): Map<String, EvaluationTriggerPoint> {
        sdkInstance.logger.log { "$tag getPendingCampaigns() : module = $module" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            return triggerPointsByCampaign
        }
    }

    fun getPendingEvents(module: CampaignModule): Set<Event> {
        sdkInstance.logger.log { "$tag getPendingEvents() :" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            return events
        }
    }

    fun removePendingCache(module: CampaignModule) {
        sdkInstance.logger.log { "$tag removePendingCache() : module = $module" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // Only pending state is cleared; path info, event indexes and the availability flag
            // are kept.
            triggerPointsByCampaign.clear()
            events.clear()
        }
    }

    fun deleteCache(module: CampaignModule) {
        sdkInstance.logger.log { "$tag deleteCache() : module = $module" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            campaignIdsByModule.clear()
            campaignIdsByEvent.clear()
            pathInfoByCampaign.clear()
            triggerPointsByCampaign.clear()
            events.clear()
            // The module stays registered, so later calls still find it, but
            // isEvaluationPathAvailable reports false until updateEvaluationPathAvailableStatus
            // sets it again.
            isInitialised = false
        }
    }

    fun notifyCampaignEvaluationFailed(
        module: CampaignModule, failureReason: CampaignFailureReason, campaignIds: Set<String>
    ) {
        sdkInstance.logger.log { "$tag notifyCampaignEvaluationFailed() : module = $module, failureReason = $failureReason, campaignIds = $campaignIds" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            // The listener given at registration is called directly, on the caller's thread.
            campaignEvaluationListener.onCampaignEvaluationFailed(failureReason, campaignIds)
        }
    }

    fun notifyCampaignEvaluationSuccess(module: CampaignModule, campaignIds: Map<String, Event>) {
        sdkInstance.logger.log { "$tag notifyCampaignEvaluationSuccess() : module = $module, campaignIds = $campaignIds" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            campaignEvaluationListener.onCampaignEvaluationSuccess(campaignIds)
        }
    }

    fun updateEvaluationPathAvailableStatus(module: CampaignModule, isPathAvailable: Boolean) {
        sdkInstance.logger.log { "$tag updateEvaluationPathAvailableStatus() : module = $module, isPathAvailable = $isPathAvailable" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        // Sets the flag directly; this and deleteCache are the only methods here that change it.
        caches.isInitialised = isPathAvailable
    }

    fun isEvaluationPathAvailable(module: CampaignModule): Boolean {
        sdkInstance.logger.log { "$tag isEvaluationPathAvailable() : module = $module" }

        val caches = this.campaignModuleCaches[module] ?: throw ModuleNotInitialisedException()
        caches.apply {
            return isInitialised
        }
    }

    val tag = "TriggerEvaluator_1.2.0_ModuleCacheManager"
    /**
     * One cache per registered module, created by addModuleForCampaignEvaluation and never removed
     * by any method here.
     */
    val campaignModuleCaches: MutableMap<CampaignModule, CampaignModuleCache> =
        mutableMapOf()
}
