package app.events.filter;

import co.weldania.core.dao.Thread;
import co.weldania.core.events.NetworkEvent;

import io.reactivex.functions.Predicate;

/**
 * Events with no thread are rejected before typeIs is asked about the configured type.
 */
public final class ThreadTypeFilter implements Predicate {
    public final int threadType;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object event) {
        Thread thread = ((NetworkEvent) event).thread;
        return thread != null && thread.typeIs(threadType);
    }

    public ThreadTypeFilter(int threadType) {
        this.threadType = threadType;
    }
}
