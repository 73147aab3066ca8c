/*
 * Immutable record holding a campaign id, a timestamp and a details string.
 */
package com.moengage.inapp.internal.model.testinapp.entity

internal data class TestInAppEventEntity(
    val id: Long,
    val campaignId: String,
    val time: Long,
    val details: String,
)
