// Stand-in for the MoEngage SDK's user session: when it began, its last activity and where the
// user came from.
package com.moengage.core.internal.model.analytics

class UserSession(
    val sessionId: String,
    val startTime: Long,
    var lastInteractionTime: Long,
    val source: TrafficSource?
)
