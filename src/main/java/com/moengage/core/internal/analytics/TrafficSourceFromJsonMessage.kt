/*
 * Supplies a fixed log-message prefix for a JSON parsing routine.
 */
package com.moengage.core.internal.analytics

internal object TrafficSourceFromJsonMessage : () -> String {
    override fun invoke(): String = "Core_AnalyticsParser fromJson() : "
}
