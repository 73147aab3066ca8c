package app.firebase.rx;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.UserThreadsListener;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import io.reactivex.functions.Consumer;

/**
 * Publishes ThreadUsersChanged with the wrapper's thread for each user that joined or left it.
 */
public final class ThreadMetaConsumer implements Consumer {
    public final UserThreadsListener listener;
    public final FirestoreThreadWrapper threadWrapper;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        listener.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadUsersChanged, threadWrapper.thread, null, (User) value));
    }

    public ThreadMetaConsumer(UserThreadsListener listener, FirestoreThreadWrapper threadWrapper) {
        this.listener = listener;
        this.threadWrapper = threadWrapper;
    }
}
