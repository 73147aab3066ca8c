package app.firebase.rx;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.PublicThreadsListener;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class MessageAddedConsumer implements Consumer {
    public final PublicThreadsListener handler;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object message) {
        PublicThreadsListener firestoreEventHandler$2 = this.handler;
        Message message2 = (Message) message;
        PublishSubject<NetworkEvent> eventSubject = firestoreEventHandler$2.handler.eventSubject;
        // The event's thread comes from the message's k(), not from a field of this consumer.
        Thread thread = message2.getThread();
        // Published without replay, so subscribers that arrive later miss this MessageAdded event.
        eventSubject.onNext(new NetworkEvent(EventType.MessageAdded, thread, message2));
    }

    public MessageAddedConsumer(PublicThreadsListener firestoreEventHandler$2) {
        this.handler = firestoreEventHandler$2;
    }
}
