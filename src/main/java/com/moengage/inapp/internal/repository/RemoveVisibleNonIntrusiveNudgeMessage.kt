/*
 * Builds a log message naming the activity and campaign; as a () -> String, the text is produced
 * only when invoke is called.
 */
package com.moengage.inapp.internal.repository

internal class RemoveVisibleNonIntrusiveNudgeMessage(
    private val cache: InAppCache,
    private val currentActivityName: String,
    private val campaignId: String,
) : () -> String {
    override fun invoke(): String {
        return "InApp_8.4.0_InAppCache removeVisibleNonIntrusiveNudge() : " +
            "currentActivity: $currentActivityName, campaignId: " +
            campaignId
    }
}
