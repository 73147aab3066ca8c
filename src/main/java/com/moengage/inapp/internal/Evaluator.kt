/*
 * Runs an in-app campaign through an ordered chain of display checks and returns the first failing
 * EvaluationStatusCode, or SUCCESS when none fails. Nudge slot checks come first and apply only to
 * non-intrusive campaigns with a position. Then come checks on notification permission,
 * orientation, blocked screens, global delay, expiry, screen name, contexts, display count and the
 * delay between showings of the same campaign. All time checks compare against
 * globalState.currentTime, so the caller must give it in the same units as the stored shown times,
 * delays and expiry.
 */
package com.moengage.inapp.internal

import com.moengage.core.LogLevel
import com.moengage.core.internal.model.SdkInstance
import com.moengage.inapp.internal.model.InAppGlobalState
import com.moengage.inapp.internal.model.enums.CampaignSubType
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.meta.InAppCampaign
import java.util.Collections

/**
 * Evaluates whether in-app campaigns are eligible for display.
 */
internal class Evaluator(val sdkInstance: SdkInstance) {

    /**
     * Prefix for every log message here; the log classes in this package also read it through
     * evaluator.tag.
     */
    val tag: String = "InApp_8.4.0_Evaluator"

    /**
     * Stops at the first failed check, so a campaign failing several rules reports only the
     * earliest in this order; a null currentContexts fails only campaigns that require contexts.
     */
    fun isCampaignEligibleForDisplay(
        inAppCampaign: InAppCampaign,
        currentContexts: Set<String>?,
        currentActivityName: String,
        globalState: InAppGlobalState,
        currentOrientation: Int,
        hasNotificationPermission: Boolean
    ): EvaluationStatusCode {

        // meta holds the campaign's rules, while state holds its display history (displayCount,
        // lastShownTime) used by the last two checks.
        val meta = inAppCampaign.meta
        val state = inAppCampaign.campaignState

        sdkInstance.logger.print {
            "$tag isCampaignEligibleForDisplay() : Evaluating: ${meta.campaignId}" +
                "\n Campaign meta: ${meta} \n State: $state"
        }

        // Nudge display checks to be made for only non-intrusive in-apps.
        if (meta.templateType == "NON_INTRUSIVE" && meta.position != null) {

            // Max nudge display on same screen check.
            if (InAppModuleManager.hasReachedMaxNudgesOnScreen(currentActivityName)) {
                sdkInstance.logger.print {
                    "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                        "reason: Max nudges display limit has reached."
                }
                // Checked before the position, so a screen at its nudge limit reports the limit
                // even when the position is also taken.
                return EvaluationStatusCode.MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED
            }
            sdkInstance.logger.print {
                "$tag isCampaignEligibleForDisplay() : Max nudges display on screen check passed"
            }

            // Block the campaign if the position in which it has to be shown is taken.
            if (InAppModuleManager.isNudgePositionTaken(meta.position, currentActivityName)) {
                sdkInstance.logger.print {
                    "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                        "reason: Another nudge is already shown in position: ${meta.position}."
                }
                // meta.position cannot be null here because the enclosing condition requires it.
                return EvaluationStatusCode.NUDGE_POSITION_UNAVAILABLE
            }
            sdkInstance.logger.print {
                "$tag isCampaignEligibleForDisplay() : Position availability check passed for position: ${meta.position}"
            }
        }

        // Check to see if a campaign can be shown based on permission.
        if (meta.campaignSubType == CampaignSubType.PUSH_OPT_IN && hasNotificationPermission) {
            sdkInstance.logger.print {
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                    "reason: The App already has Notification permission."
            }
            // Only PUSH_OPT_IN campaigns are dropped here: once permission is granted they have
            // nothing left to ask for, whatever their other rules.
            return EvaluationStatusCode.CAMPAIGN_PURPOSE_SERVED
        }

        // Check to see if the current orientation is supported by the campaign.
        if (!isOrientationSupported(currentOrientation, meta.supportedOrientations)) {
            sdkInstance.logger.print(LogLevel.INFO) {
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                    "current screen orientation: $currentOrientation " +
                    "supported orientations : ${meta.supportedOrientations} " +
                    "reason: in-app is not supported on current orientation."
            }
            // Orientation is checked before screen blocking, so a blocked screen in an unsupported
            // orientation reports ORIENTATION_NOT_SUPPORTED.
            return EvaluationStatusCode.ORIENTATION_NOT_SUPPORTED
        }

        // Check if InApp is blocked on the current screen
        // If InApp is blocked on the current screen then return failure.
        if (sdkInstance.initConfig.inAppConfig.activityNames
                .contains(currentActivityName)
        ) {
            sdkInstance.logger.print(LogLevel.INFO) {
                "$tag canShowInAppOnActivity() : InApp blocked on screen: $currentActivityName"
            }
            sdkInstance.logger.print(LogLevel.INFO) {
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                    "reason: in-app blocked on screen."
            }
            // The block list is the init config's inAppConfig.activityNames, matched against the
            // exact activity name.
            return EvaluationStatusCode.BLOCKED_ON_SCREEN
        } else {
            sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay() : InApp Blocked on screen check passed." }
        }

        //check for global delay
        if (globalState.lastShownTime + globalState.globalDelay > globalState.currentTime
            && !meta.deliveryControl.frequencyCapping.ignoreGlobalDelay
        ) {
            sdkInstance.logger.print(LogLevel.INFO) {
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} reason: global delay failure"
            }
            // Example: lastShownTime 1000, globalDelay 900 and currentTime 1800 give 1900 > 1800,
            // so GLOBAL_DELAY unless frequency capping sets ignoreGlobalDelay; at currentTime 1900
            // the strict comparison lets it pass.
            return EvaluationStatusCode.GLOBAL_DELAY
        } else {
            sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay() : Global minimum delay check passed." }
        }

        //check if the campaign has expired
        if (meta.expiry < globalState.currentTime) {
            sdkInstance.logger.print(LogLevel.INFO) {
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} reason: campaign expired"
            }
            // An expiry equal to currentTime still passes; only an expiry strictly earlier fails.
            return EvaluationStatusCode.EXPIRY
        } else {
            sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay() : Campaign expiry check passed." }
        }

        //check if the current screen is valid for displaying the inApp
        meta.displayControl.rules.screenName?.run {
            // A null screenName puts no limit on the screen; otherwise it must equal
            // currentActivityName exactly.
            if (this != currentActivityName) {
                sdkInstance.logger.print(LogLevel.INFO) {
                    "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                        "reason: cannot show in-app on this screen"
                }
                return EvaluationStatusCode.INVALID_SCREEN
            }
        }
        // Logged even when no screen rule exists, since it sits outside the run block.
        sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay() : Show only in screen check has passed" }

        // Check for screen contexts.
        meta.displayControl.rules.contexts.run {
            // An empty contexts rule lets the campaign show in any context.
            if (this.isNotEmpty()) {
                if(currentContexts == null) {
                    // A null context set fails a campaign that requires contexts, and returns
                    // without logging.
                    return EvaluationStatusCode.INVALID_CONTEXT
                }
                // Any shared context passes: current {a, b} and required {b, c} overlap on b,
                // while {a} and {c} are disjoint and fail.
                if (Collections.disjoint(currentContexts, this)) {
                    sdkInstance.logger.print(LogLevel.INFO) {
                        "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} " +
                            "reason: invalid current context"
                    }
                    return EvaluationStatusCode.INVALID_CONTEXT
                }
            }
        }
        sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay(): Context check has passed." }


        // Check if the maximum display has hit for the campaign
        meta.deliveryControl.frequencyCapping.count.run {
            // A count of zero or less turns the cap off. Example: count 3 with displayCount 3
            // gives MAX_COUNT, while displayCount 2 passes.
            if (this > 0 && state.displayCount >= this) {
                sdkInstance.logger.print(LogLevel.INFO) {
                    "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId}" +
                        "reason: already shown max times"
                }
                return EvaluationStatusCode.MAX_COUNT
            } else {
                sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay(): Max count check passed." }
            }
        }


        //check for minimum delay between same campaigns
        if (state.lastShownTime + meta.deliveryControl.frequencyCapping.delay > globalState.currentTime) {
            sdkInstance.logger.print(LogLevel.INFO) {
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: ${meta.campaignId} reason: minimum delay between same campaign"
            }
            // Example: lastShownTime 500 and delay 300 fail at currentTime 700, since 800 > 700,
            // and pass from 800 on; ignoreGlobalDelay does not skip this check.
            return EvaluationStatusCode.CAMPAIGN_DELAY
        } else {
            sdkInstance.logger.print { "$tag isCampaignEligibleForDisplay(): Minimum delay between same campaign check passed." }
        }


        // Reached only when every check that applies has passed.
        return EvaluationStatusCode.SUCCESS
    }
}
