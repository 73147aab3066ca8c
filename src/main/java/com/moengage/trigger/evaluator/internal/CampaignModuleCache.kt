/*
 * Holds one module's in-memory campaign state for an SDK instance. It keeps campaign ids grouped
 * under string keys by module and by event, and records path info and the evaluation trigger point
 * for each campaign id. It also tracks a set of events and an initialisation flag. The listener is
 * stored alongside this state.
 */
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.Event
import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.models.CampaignEvaluationListener
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

/**
 * Cache for module specific data.
 */
internal class CampaignModuleCache(
    val sdkInstance: SdkInstance,
    val campaignEvaluationListener: CampaignEvaluationListener
) {

    val tag = "TriggerEvaluator_1.2.0_CampaignModuleCache"

    /**
     * Each key maps to a mutable set, so adding the same campaign id twice under one key keeps a
     * single entry.
     */
    val campaignIdsByModule = mutableMapOf<String, MutableSet<String>>()

    val campaignIdsByEvent = mutableMapOf<String, MutableSet<String>>()

    val pathInfoByCampaign = mutableMapOf<String, CampaignPathInfo>()

    /**
     * default value is false.
     */
    var isInitialised: Boolean = false

    /**
     * default value is empty set.
     */
    val events: MutableSet<Event> = mutableSetOf()

    /**
     * Holds at most one trigger point per campaign id; a later put replaces the earlier one.
     */
    val triggerPointsByCampaign: MutableMap<String, EvaluationTriggerPoint> = mutableMapOf()
}
