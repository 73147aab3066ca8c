/*
 * Turns each user change from a thread listener into a ThreadUsersChanged NetworkEvent on the
 * handler's event subject. The event pairs the user with the thread held by the wrapper given at
 * construction.
 */
package app.firebase.rx;

import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.PublicThreadsListener;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class UserChangeConsumer implements Consumer {
    public final PublicThreadsListener listener;

    public final FirestoreThreadWrapper threadWrapper;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        User user = (User) value;
        PublishSubject<NetworkEvent> eventSubject = this.listener.handler.eventSubject;
        Thread changedThread = this.threadWrapper.thread;
        // No message is attached: the third argument is null and the changed user goes in the
        // fourth.
        eventSubject.onNext(new NetworkEvent(EventType.ThreadUsersChanged, changedThread, null, user));
    }

    public UserChangeConsumer(PublicThreadsListener listener, FirestoreThreadWrapper threadWrapper) {
        this.listener = listener;
        this.threadWrapper = threadWrapper;
    }
}
