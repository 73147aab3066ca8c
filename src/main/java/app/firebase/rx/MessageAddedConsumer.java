/*
 * Republishes each message it receives as a MessageAdded NetworkEvent on the event subject of the
 * listener's handler, so that subject's subscribers learn of new messages.
 */
package app.firebase.rx;

import co.weldania.core.dao.Message;
import co.weldania.core.dao.Thread;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.PublicThreadsListener;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public final class MessageAddedConsumer implements Consumer {
    public final PublicThreadsListener listener;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object value) {
        Message message = (Message) value;
        PublishSubject<NetworkEvent> eventSubject = this.listener.handler.eventSubject;
        // The event's thread comes from the message's getThread(), not from a field of this consumer.
        Thread thread = message.getThread();
        // A PublishSubject delivers onNext to current subscribers on the calling thread and keeps
        // no history, so a subscriber that joins later misses this event.
        eventSubject.onNext(new NetworkEvent(EventType.MessageAdded, thread, message));
    }

    public MessageAddedConsumer(PublicThreadsListener listener) {
        this.listener = listener;
    }
}
