package app.events.filter;

import co.weldania.core.dao.Thread;
import co.weldania.core.events.NetworkEvent;

import io.reactivex.functions.Predicate;

/**
 * Matches events whose thread's entityID equals threadId. An event with no thread never matches.
 */
public final class ThreadIdFilter implements Predicate {
    public final String threadId;

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object event) {
        Thread thread = ((NetworkEvent) event).thread;
        // equals is called on the thread's value, so a null threadId just fails to match.
        return thread != null && thread.entityID.equals(threadId);
    }

    public ThreadIdFilter(String threadId) {
        this.threadId = threadId;
    }
}
