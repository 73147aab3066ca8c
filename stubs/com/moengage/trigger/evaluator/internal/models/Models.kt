// Stand-in for the MoEngage SDK's trigger-evaluator models: campaign paths made of event nodes,
// the events evaluated against them and the evaluation outcomes.
package com.moengage.trigger.evaluator.internal.models

import com.moengage.core.internal.model.Event
import org.json.JSONObject

enum class CampaignModule {
    IN_APP;

    /** True once the module registered for evaluation and its paths are loaded. */
    fun isModuleInitialised(): Boolean =
        com.moengage.trigger.evaluator.internal.TriggerEvaluatorInstanceProvider.isModuleInitialised(this)
}

enum class EvaluationTriggerPoint { SCHEDULED_JOB, APP_INIT, EVENT_PERFORMED }

enum class CampaignEvaluationResult { SUCCESS, CAMPAIGN_EXPIRED, SECONDARY_PATH_EXPIRED, PATH_NOT_COMPLETED }

enum class CampaignFailureReason {
    CAMPAIGN_EXPIRED,
    SECONDARY_EVENT_PATH_EXPIRED,
    SECONDARY_PATH_TIME_EXPIRED,
    CAMPAIGN_EVALUATION_SUCCESS,
    CAMPAIGN_NOT_COMPLETED_AFTER_SECONDARY_EVENT
}

enum class EventType { EVENT_PERFORMED }

/** SYSTEM_EVENT: a primary (entry) node; CAMPAIGN_VIEWED_EVENT: a node after it (secondary). */
enum class EventNodeType { SYSTEM_EVENT, CAMPAIGN_VIEWED_EVENT }

/** A step of a campaign path; hasNotExecuted: the step is met when the event does NOT happen in time. */
class EventNode(
    val eventName: String,
    val conditionAttributes: JSONObject?,
    val nodeType: EventNodeType,
    val hasNotExecuted: Boolean,
    val nextNodes: MutableList<EventNode> = mutableListOf(),
    var hasNodeMatched: Boolean = false
) {
    override fun toString() = "EventNode(eventName='$eventName', type=$nodeType, hasNot=$hasNotExecuted, " +
        "matched=$hasNodeMatched, next=$nextNodes)"
}

class CampaignPathInfo(
    val campaignModule: CampaignModule,
    val campaignId: String,
    var campaignExpiryTime: Long,
    val campaignPath: List<EventNode>,
    var primaryEventTime: Long,
    val allowedDurationForSecondaryCondition: Long,
    var jobId: Int,
    var lastPerformedPrimaryEvent: Event?
) {
    override fun toString() = "CampaignPathInfo(campaignId='$campaignId', expiry=$campaignExpiryTime, " +
        "primaryEventTime=$primaryEventTime, jobId=$jobId, path=$campaignPath)"
}

/** An event with its attributes flattened; time in seconds, timestamp in milliseconds. */
class EnrichedEvent(
    val name: String,
    val time: Long = System.currentTimeMillis() / 1000,
    val attributes: MutableMap<String, Any> = mutableMapOf(),
    val eventType: EventType = EventType.EVENT_PERFORMED,
    val timestamp: Long = System.currentTimeMillis()
) {
    constructor(name: String, attributes: MutableMap<String, Any>) : this(name, System.currentTimeMillis() / 1000, attributes)

    val eventName: String get() = name

    val eventAttributes: JSONObject get() = JSONObject(attributes as Map<*, *>)

    override fun toString() = "EnrichedEvent(name='$name', attributes=$attributes)"
}

class TriggerCampaignData(val campaignId: String, val campaignPath: JSONObject, val expiryTime: Long)

interface CampaignEvaluationListener {
    fun onCampaignEvaluationSuccess(eligibleCampaigns: Map<String, Event>)
    fun onCampaignEvaluationFailed(campaignFailureReason: CampaignFailureReason, campaignIds: Set<String>)
}
