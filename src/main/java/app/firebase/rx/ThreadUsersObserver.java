package app.firebase.rx;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.PublicThreadsListener;

import io.reactivex.functions.Consumer;

/**
 * Publishes ThreadDetailsUpdated for each public thread whose meta values changed.
 */
public final class ThreadUsersObserver implements Consumer {
    public final PublicThreadsListener listener;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        listener.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadDetailsUpdated, (Thread) value));
    }

    public ThreadUsersObserver(PublicThreadsListener listener) {
        this.listener = listener;

    }
}
