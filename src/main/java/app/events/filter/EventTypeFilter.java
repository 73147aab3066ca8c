package app.events.filter;

import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;

import io.reactivex.functions.Predicate;

public final class EventTypeFilter implements Predicate {

    public final EventType eventType;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object event) {
        NetworkEvent networkEvent = (NetworkEvent) event;
        // Identity comparison is enough for enum constants. A null eventType matches only events
        // whose type is null.
        return networkEvent.type == eventType;
    }

    public EventTypeFilter(EventType eventType) {
        this.eventType = eventType;
    }
}
