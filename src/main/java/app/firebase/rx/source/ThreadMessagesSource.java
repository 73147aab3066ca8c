package app.firebase.rx.source;

import co.weldania.core.dao.Message;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.MessagesQueryListener;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.Query;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Reads one page of the thread's messages from the server, newest first: at most count messages older than
 * the given one (any, when it is null).
 */
public final class ThreadMessagesSource implements SingleOnSubscribe {
    public final FirestoreThreadWrapper wrapper;
    public final Message message;
    public final Integer count;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        Query query = FirebasePaths.threadMessagesRef(wrapper.thread.entityID).orderBy("date", Query.Direction.DESCENDING);
        if (message != null && message.date != null) {
            query = query.whereLessThan("date", new Timestamp(message.date.toDate()));
        }
        query.limit(count).get().addOnCompleteListener(new MessagesQueryListener(wrapper, emitter));
    }

    public ThreadMessagesSource(FirestoreThreadWrapper wrapper, Message message, Integer count) {
        this.wrapper = wrapper;
        this.message = message;
        this.count = count;
    }
}
