package app.events.filter;

import co.weldania.core.dao.Thread;
import co.weldania.core.events.NetworkEvent;

import io.reactivex.functions.Predicate;

/**
 * Events with no thread are rejected before q is asked about the configured type.
 */
public final class ThreadTypeFilter implements Predicate {
    public final int threadType;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object event) {
        int i = this.threadType;
        Thread thread = ((NetworkEvent) event).thread;
        return thread != null && thread.typeIs(i);
    }

    public ThreadTypeFilter(int threadType) {
        this.threadType = threadType;
    }
}
