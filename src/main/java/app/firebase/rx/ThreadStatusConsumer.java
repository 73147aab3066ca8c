package app.firebase.rx;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.UserThreadsListener;

import io.reactivex.functions.Consumer;

/**
 * Publishes ThreadDetailsUpdated for each thread whose details document changed.
 */
public final class ThreadStatusConsumer implements Consumer {
    public final UserThreadsListener listener;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        listener.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadDetailsUpdated, (Thread) value));
    }

    public ThreadStatusConsumer(UserThreadsListener listener) {
        this.listener = listener;

    }
}
