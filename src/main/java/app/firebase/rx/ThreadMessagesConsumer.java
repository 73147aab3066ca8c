package app.firebase.rx;

import co.weldania.core.dao.Message;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.UserThreadsListener;

import io.reactivex.functions.Consumer;

/**
 * Publishes MessageAdded with the message's thread for each new message of one of the user's threads.
 */
public final class ThreadMessagesConsumer implements Consumer {
    public final UserThreadsListener listener;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Message message = (Message) value;
        listener.handler.eventSubject.onNext(new NetworkEvent(EventType.MessageAdded, message.getThread(), message));
    }

    public ThreadMessagesConsumer(UserThreadsListener listener) {
        this.listener = listener;
    }
}
