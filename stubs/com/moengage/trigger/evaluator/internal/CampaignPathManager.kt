// Stand-in for the MoEngage SDK's CampaignPathManager: builds a campaign's path of event nodes from
// its trigger, stores and restores it as JSON, marks the nodes events match and tells when a path
// is complete.
//
// Trigger (stand-in format): {"primary_condition":{"events":[{"action_name":..,"attributes":{filters}}]},
// "secondary_condition":{"events":[{"action_name":..,"attributes":{..},"has_not_executed":bool}]}}
package com.moengage.trigger.evaluator.internal

import com.moengage.core.internal.model.SdkInstance
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import com.moengage.trigger.evaluator.internal.models.EventNode
import com.moengage.trigger.evaluator.internal.models.EventNodeType
import org.json.JSONArray
import org.json.JSONObject

internal class CampaignPathManager(private val sdkInstance: SdkInstance) {

    fun buildCampaignPath(triggerJson: JSONObject): List<EventNode> {
        val secondaryEvents = triggerJson.optJSONObject("secondary_condition")?.optJSONArray("events") ?: JSONArray()
        val primaryEvents = triggerJson.optJSONObject("primary_condition")?.optJSONArray("events") ?: JSONArray()
        return (0 until primaryEvents.length()).map { i ->
            val primary = primaryEvents.getJSONObject(i)
            val next = (0 until secondaryEvents.length()).map { j ->
                val secondary = secondaryEvents.getJSONObject(j)
                EventNode(
                    secondary.getString("action_name"), secondary.optJSONObject("attributes"),
                    EventNodeType.CAMPAIGN_VIEWED_EVENT, secondary.optBoolean("has_not_executed", false)
                )
            }
            EventNode(primary.getString("action_name"), primary.optJSONObject("attributes"), EventNodeType.SYSTEM_EVENT, false, next.toMutableList())
        }
    }

    fun createCampaignPath(campaignPathInfo: CampaignPathInfo): JSONObject =
        JSONObject().put("nodes", nodesToJson(campaignPathInfo.campaignPath))

    fun getEventNodes(pathJson: JSONObject): List<EventNode> = jsonToNodes(pathJson.optJSONArray("nodes") ?: JSONArray())

    fun markMatchingPrimaryNodesForEvent(path: List<EventNode>, event: EnrichedEvent): Boolean {
        var matched = false
        for (node in path) {
            if (nodeMatches(node, event)) {
                node.hasNodeMatched = true
                matched = true
            }
        }
        return matched
    }

    fun markMatchingSecondaryNodesForEvent(path: List<EventNode>, event: EnrichedEvent): Boolean {
        var matched = false
        for (primary in path.filter { it.hasNodeMatched }) {
            for (node in primary.nextNodes) {
                if (nodeMatches(node, event)) {
                    node.hasNodeMatched = true
                    matched = true
                }
            }
        }
        return matched
    }

    /** Only the latest primary event counts: primary nodes it does not match are cleared. */
    fun resetNonMatchingPrimaryEvent(path: List<EventNode>, event: EnrichedEvent) {
        path.filterNot { nodeMatches(it, event) }.forEach { it.hasNodeMatched = false }
    }

    fun resetPath(nodes: List<EventNode>) {
        for (node in nodes) {
            node.hasNodeMatched = false
            resetPath(node.nextNodes)
        }
    }

    fun doesContainHasNotEvent(path: List<EventNode>): Boolean =
        path.any { it.hasNotExecuted || doesContainHasNotEvent(it.nextNodes) }

    /**
     * Complete when a primary node matched and every node after it is met: an event node by having
     * happened, a has-not node by the wait having run out (the scheduled job) without it.
     */
    fun isPathCompleted(path: List<EventNode>, triggerPoint: EvaluationTriggerPoint): Boolean =
        path.any { primary ->
            primary.hasNodeMatched && primary.nextNodes.all { next ->
                if (next.hasNotExecuted) !next.hasNodeMatched && triggerPoint == EvaluationTriggerPoint.SCHEDULED_JOB
                else next.hasNodeMatched
            }
        }

    private fun nodeMatches(node: EventNode, event: EnrichedEvent): Boolean =
        Evaluator(sdkInstance).evaluateEnrichedEvent(event, node.eventName, node.conditionAttributes)

    private fun nodesToJson(nodes: List<EventNode>): JSONArray {
        val array = JSONArray()
        for (node in nodes) {
            array.put(
                JSONObject()
                    .put("action_name", node.eventName)
                    .put("attributes", node.conditionAttributes ?: JSONObject())
                    .put("node_type", node.nodeType.name)
                    .put("has_not_executed", node.hasNotExecuted)
                    .put("matched", node.hasNodeMatched)
                    .put("next_nodes", nodesToJson(node.nextNodes))
            )
        }
        return array
    }

    private fun jsonToNodes(array: JSONArray): List<EventNode> = (0 until array.length()).map { i ->
        val json = array.getJSONObject(i)
        EventNode(
            json.getString("action_name"),
            json.optJSONObject("attributes")?.takeIf { it.length() > 0 },
            EventNodeType.valueOf(json.getString("node_type")),
            json.optBoolean("has_not_executed", false),
            jsonToNodes(json.optJSONArray("next_nodes") ?: JSONArray()).toMutableList(),
            json.optBoolean("matched", false)
        )
    }
}
