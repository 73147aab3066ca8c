/*
 * Sends a message as an RxJava observable. It wraps the message, logs its text, rating and IDs,
 * then subscribes MessageSendTask on the io scheduler. Completion goes to MessageProgressAction
 * with the handler, message and emitter, and errors go to ErrorEmitConsumer, so the emitter hears
 * back only once the send finishes or fails.
 */
package app.firebase.rx;

import io.reactivex.Completable;
import app.firebase.rx.tasks.MessageSendTask;
import app.sqlutil.TextHelper;

import co.weldania.core.dao.Message;
import co.weldania.firebase.FirestoreThreadHandler;
import co.weldania.firebase.wrappers.FirestoreMessageWrapper;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import timber.log.Timber;

public final class ThreadSendOnSubscribe implements ObservableOnSubscribe {
    public final FirestoreThreadHandler handler;

    /**
     * MessageProgressAction receives this message field, not the wrapper.
     */
    public final Message message;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        // A null handler fails here, before any wrapper is built or anything is logged.
        Objects.requireNonNull(this.handler);
        // The same wrapper instance feeds both the log line and MessageSendTask.
        FirestoreMessageWrapper firestoreMessageWrapper = new FirestoreMessageWrapper(message);
        // Building this log line already calls getDocumentReference().getId(), so getDocumentReference() must return a reference before
        // anything is sent.
        StringBuilder builder = TextHelper.newBuilderString("Message send(): ");
        builder.append(firestoreMessageWrapper.message.getText());
        builder.append(" rating ");
        builder.append(firestoreMessageWrapper.message.getRating());
        builder.append("entity id ");
        builder.append(firestoreMessageWrapper.message.entityID);
        builder.append("refId ");
        builder.append(firestoreMessageWrapper.getDocumentReference().getId());
        Timber.d(builder.toString(), new Object[0]);
        // MessageSendTask only runs once it is subscribed here; creating the CompletableCreate alone
        // sends nothing.
        Completable.create(new MessageSendTask(firestoreMessageWrapper)).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io()).subscribe(new MessageProgressAction(this.handler, message, emitter), new ErrorEmitConsumer(emitter));
    }

    public ThreadSendOnSubscribe(FirestoreThreadHandler firestoreThreadHandler, Message message) {
        this.handler = firestoreThreadHandler;
        this.message = message;
    }
}
