/*
 * Decides whether a tracked event matches a trigger's event name and attribute conditions, and
 * classifies where a campaign stands in its evaluation. evaluateEnrichedEvent compares names first
 * and hands non-empty attribute conditions to ConditionEvaluator, turning any thrown error into a
 * non-match. evaluateCampaign checks, in order, overall campaign expiry, the secondary-path window
 * from hasCampaignSecondaryPathExpired, and then path completion through a CampaignPathManager,
 * returning the first result that applies. Nothing is kept between calls apart from the
 * SdkInstance used for logging and for building the path manager.
 */
package com.moengage.trigger.evaluator.internal

import android.text.format.DateUtils
import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.evaluator.ConditionEvaluator
import com.moengage.trigger.evaluator.internal.models.CampaignEvaluationResult
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint
import org.json.JSONObject

internal class Evaluator(private val sdkInstance: SdkInstance) {

    fun evaluateEnrichedEvent(
        event: EnrichedEvent,
        eventNameToBeMatch: String,
        eventAttributeToBeMatch: JSONObject?
    ): Boolean {
        return try {
            sdkInstance.logger.log {
                "$tag evaluateEnrichedEvent() : event = $event, eventNameToBeMatch = " +
                        "$eventNameToBeMatch, eventAttributeToBeMatch = $eventAttributeToBeMatch"
            }
            // The name must match exactly, and attribute conditions are consulted only once it
            // does, so a null or empty JSON condition leaves the name alone to decide.
            var isEventMatched = event.eventName == eventNameToBeMatch

            // event matched and event attributes condition is not empty
            // evaluate conditions
            if (isEventMatched &&
                eventAttributeToBeMatch != null &&
                eventAttributeToBeMatch.length() != 0
            ) {
                val evaluator =
                    ConditionEvaluator(eventAttributeToBeMatch, event.eventAttributes)
                // The attribute result replaces the name result, so a matching name with failing
                // conditions yields false.
                isEventMatched = evaluator.evaluate()
            }

            sdkInstance.logger.log { "$tag evaluateEnrichedEvent() : $isEventMatched" }
            isEventMatched
        } catch (e: Throwable) {
            sdkInstance.logger.log(LogLevel.ERROR, e) { "$tag evaluateEnrichedEvent() : " }
            // Any failure during comparison or condition evaluation is reported as a non-match
            // rather than thrown to the caller.
            false
        }
    }

    fun evaluateCampaign(
        triggerPoint: EvaluationTriggerPoint,
        pathInfo: CampaignPathInfo
    ): CampaignEvaluationResult {
        sdkInstance.logger.log {
            "$tag evaluateCampaign() : triggerPoint = $triggerPoint, pathInfo = $pathInfo"
        }
        // A campaign whose expiry time equals the current millisecond is not yet expired; only
        // strictly earlier times count.
        val isExpired = pathInfo.campaignExpiryTime < System.currentTimeMillis()
        if (isExpired) {
            sdkInstance.logger.log { "$tag evaluateCampaign(): campaign expired" }
            return CampaignEvaluationResult.CAMPAIGN_EXPIRED
        }
        // Expiry of the secondary path is checked before completion, so an expired path always
        // reports SECONDARY_PATH_EXPIRED.
        val hasSecondaryPathExpired = hasCampaignSecondaryPathExpired(pathInfo)
        if (hasSecondaryPathExpired) {
            sdkInstance.logger.log { "$tag evaluateCampaign(): secondary path expired" }
            return CampaignEvaluationResult.SECONDARY_PATH_EXPIRED
        }
        val isPathExpired = hasCampaignPathCompleted(triggerPoint, pathInfo)

        if (isPathExpired) {
            sdkInstance.logger.log { "$tag evaluateCampaign(): campaign evaluated with success" }
            return CampaignEvaluationResult.SUCCESS
        } else {
            sdkInstance.logger.log { "$tag evaluateCampaign(): campaign path not completed" }
            return CampaignEvaluationResult.PATH_NOT_COMPLETED
        }
    }

    private fun hasCampaignPathCompleted(triggerPoint: EvaluationTriggerPoint, pathInfo: CampaignPathInfo): Boolean {
        // A new CampaignPathManager is built on every call, so this class holds no path state of
        // its own.
        return CampaignPathManager(sdkInstance).isPathCompleted(pathInfo.campaignPath, triggerPoint)
    }

    fun hasCampaignSecondaryPathExpired(campaignPathInfo: CampaignPathInfo): Boolean {
        sdkInstance.logger.log { "$tag hasCampaignSecondaryPathExpired() :" }
        // A value of -1 in either field turns the check off. For example, primaryEventTime
        // 1,000,000 and an allowed duration of 300,000 give a deadline of 1,360,000 ms, so the
        // path counts as expired only once the clock passes that.
        val isExpired = if (campaignPathInfo.allowedDurationForSecondaryCondition == -1L ||
            campaignPathInfo.primaryEventTime == -1L
        ) {
            false
        } else {
            // one minute of grace after the allowed duration
            (campaignPathInfo.primaryEventTime + campaignPathInfo.allowedDurationForSecondaryCondition +
                    DateUtils.MINUTE_IN_MILLIS) < System.currentTimeMillis()
        }

        sdkInstance.logger.log { "$tag hasCampaignSecondaryPathExpired() : $isExpired" }
        return isExpired
    }

    private val tag = "TriggerEvaluator_1.2.0_Evaluator"
}
