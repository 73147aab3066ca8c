/*
 * Supplies a fixed log-message prefix for parsing user sessions from JSON.
 */
package com.moengage.core.internal.analytics

internal object UserSessionFromJsonStringMessage : () -> String {
    override fun invoke(): String = "Core_AnalyticsParser userSessionFromJsonString() : "
}
