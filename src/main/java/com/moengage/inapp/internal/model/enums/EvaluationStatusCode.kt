/*
 * Outcome codes for an evaluation: SUCCESS alongside codes for global and campaign delays, expiry,
 * screen and context checks, count limits, orientation, nudge slots and triggered-condition paths.
 */
package com.moengage.inapp.internal.model.enums

internal enum class EvaluationStatusCode {

    GLOBAL_DELAY,
    EXPIRY,
    INVALID_SCREEN,
    INVALID_CONTEXT,
    PERSISTENT,
    MAX_COUNT,
    CAMPAIGN_DELAY,

    BLOCKED_ON_SCREEN,

    SUCCESS,

    ORIENTATION_NOT_SUPPORTED,
    CAMPAIGN_PURPOSE_SERVED,
    CANCELLED_BEFORE_DELAY,

    MAX_NUDGES_DISPLAY_ON_SCREEN_LIMIT_REACHED,

    NUDGE_POSITION_UNAVAILABLE,

    TRIGGERED_CONDITION_SECONDARY_PATH_EXPIRED,
    TRIGGERED_CONDITION_USER_NOT_ON_APP,
}
