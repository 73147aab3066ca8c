/*
 * Filters the event stream in two stages, first by event type against a fixed list and then by the
 * kind of thread the event carries. The type check returns early, so the thread is looked at only
 * for listed types.
 */
package app.events.filter;

import co.weldania.core.dao.Thread;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.interfaces.ThreadType;

import io.reactivex.functions.Predicate;

/**
 * Shared stateless instance. It passes only the seven thread-related event types listed below, and
 * only when the event's thread exists and typeIs(ThreadType.Private) holds for it.
 */
public final class ThreadTypeEventFilter implements Predicate {
    public static final ThreadTypeEventFilter instance = new ThreadTypeEventFilter();

    @Override // io.reactivex.functions.Predicate
    public final boolean test(Object event) {
        boolean matched;
        NetworkEvent networkEvent = (NetworkEvent) event;
        // The array is rebuilt on every call, and its seven entries must line up with the bound 7
        // in the loop below, because the loop never reads the array's length.
        EventType[] eventTypeArr = {EventType.ThreadDetailsUpdated, EventType.ThreadAdded, EventType.ThreadRemoved, EventType.ThreadLastMessageUpdated, EventType.ThreadUsersChanged, EventType.MessageRemoved, EventType.UserMetaUpdated};
        int i = 0;
        while (true) {
            if (i >= 7) {
                matched = false;
                break;
            } else if (networkEvent.type == eventTypeArr[i]) {
                matched = true;
                break;
            } else {
                i++;
            }
        }
        if (!matched) {
            return false;
        }
        Thread thread = networkEvent.thread;
        return thread != null && thread.typeIs(ThreadType.Private);
    }
}
