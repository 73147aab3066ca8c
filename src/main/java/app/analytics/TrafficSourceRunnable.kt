/*
 * Wraps a traffic-source update as a Runnable, so run() passes the stored TrafficSource to
 * AnalyticsHandler.updateTrafficSource() on the executing thread.
 */
package app.analytics

import com.moengage.core.internal.analytics.AnalyticsHandler
import com.moengage.core.internal.model.analytics.TrafficSource

internal class TrafficSourceRunnable(private val analyticsHandler: AnalyticsHandler,
        private val trafficSource: TrafficSource) : Runnable{

    override fun run() {
        analyticsHandler.updateTrafficSource(trafficSource)
    }

}
