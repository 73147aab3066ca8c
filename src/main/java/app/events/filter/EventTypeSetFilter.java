/*
 * Passes a NetworkEvent only when its type is one of the configured event types. It scans the
 * array from the start and stops at the first match.
 */
package app.events.filter;

import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;

import io.reactivex.functions.Predicate;

public final class EventTypeSetFilter implements Predicate {

    public final EventType[] eventTypes;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object event) {
        NetworkEvent networkEvent = (NetworkEvent) event;
        int length = eventTypes.length;
        // An empty array leaves matched false, so every event is rejected.
        boolean matched = false;
        int i = 0;
        while (true) {
            if (i >= length) {
                break;
            } else if (networkEvent.type == eventTypes[i]) {
                matched = true;
                break;
            } else {
                i++;
            }
        }
        return matched;
    }

    public EventTypeSetFilter(EventType[] eventTypes) {
        this.eventTypes = eventTypes;
    }
}
