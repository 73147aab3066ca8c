package app.firebase.rx;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.PublicThreadsListener;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

/**
 * Each user emission publishes ThreadUsersChanged with the wrapper's thread and that user; the
 * message slot is null.
 */
public final class UserChangeConsumer implements Consumer {
    public final PublicThreadsListener handler;

    public final FirestoreThreadWrapper thread;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object user) {
        PublicThreadsListener firestoreEventHandler$2 = this.handler;
        FirestoreThreadWrapper firestoreThreadWrapper = this.thread;
        User user2 = (User) user;
        // A PublishSubject does not replay, so only subscribers present at this moment receive the
        // event.
        PublishSubject<NetworkEvent> eventSubject = firestoreEventHandler$2.handler.eventSubject;
        Thread changedThread = firestoreThreadWrapper.thread;
        eventSubject.onNext(new NetworkEvent(EventType.ThreadUsersChanged, changedThread, null, user2));
    }

    public UserChangeConsumer(PublicThreadsListener firestoreEventHandler$2, FirestoreThreadWrapper firestoreThreadWrapper) {
        this.handler = firestoreEventHandler$2;
        this.thread = firestoreThreadWrapper;
    }
}
