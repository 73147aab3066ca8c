/*
 * Handles one performed Event while holding the monitor of handler.e. When handler.f.i(handler.c)
 * is true, the event's name and attributes are turned into an EnrichedEvent, and the String-keyed
 * events from handler.f and handler.g are merged and passed to handler.f.k. Otherwise the
 * unchanged event goes to handler.f.c. Any Throwable is caught and logged, so run never throws.
 */
package campaign.handler.jobs

import com.google.android.material.R
import com.moengage.core.internal.global.GlobalCache
import com.moengage.core.internal.logger.Logger
import com.moengage.core.internal.model.Event
import com.moengage.richnotification.internal.c
import com.moengage.trigger.evaluator.internal.CampaignHandler
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent

internal class EventPerformedTask(
    private val handler: CampaignHandler,
    private val event: Event
) : Runnable {

    override fun run() {
        // Every step below runs inside this block, so runs that lock the same handler.e object
        // execute one at a time.
        synchronized(handler.e) {
            try {
                Logger.d(handler.b.d, 0, null, null, { "CampaignHandler onEventPerformed() : ${event.b}" }, 7)
                // This single result picks between the enriching branch and the fallback branch
                // below.
                val pathsFound = handler.f.i(handler.c)
                if (pathsFound) {
                    val eventName = event.b
                    val attributes = R.style.M1(event.c)
                    val enrichedAttributes =
                        c(
                            attributes,
                            GlobalCache.a(handler.a),
                            GlobalCache.b(handler.a)
                        )
                    // The enriched event keeps the original name from event.b and only replaces
                    // the attributes.
                    val enrichedEvent = EnrichedEvent(eventName, enrichedAttributes)
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler onEventPerformed() : $enrichedEvent" }, 7
                    )
                    val campaignWiseEvent = mutableMapOf<String, Event>()
                    // The second putAll runs after this one, so when both maps hold the same key,
                    // the Event from handler.g replaces the one from handler.f.
                    campaignWiseEvent.putAll(handler.f(event, enrichedEvent))
                    campaignWiseEvent.putAll(handler.g(enrichedEvent))
                    // If neither source gives an entry, handler.f.k is not called at all.
                    if (campaignWiseEvent.isNotEmpty()) {
                        Logger.d(
                            handler.b.d, 0, null, null,
                            { "CampaignHandler onEventPerformed() : ${campaignWiseEvent.keys}" }, 7
                        )
                        handler.f.k(handler.c, campaignWiseEvent)
                    }
                } else if (!pathsFound) {
                    Logger.d(
                        handler.b.d, 0, null, null,
                        { "CampaignHandler onEventPerformed() : paths not available" }, 7
                    )
                    // Here no enrichment happens; the original Event object is passed on as
                    // received.
                    handler.f.c(handler.c, event)
                }
                Logger.d(
                    handler.b.d, 0, null, null,
                    { "CampaignHandler onEventPerformed() : completed for ${event.b}" }, 7
                )
            } catch (e: Throwable) {
                // The Throwable is caught inside the synchronized block, so the monitor is
                // released and the task returns normally.
                Logger.d(handler.b.d, 1, e, null, { "CampaignHandler onEventPerformed() : " }, 4)
            }
        }
    }
}
