package chat.message.send;

import app.firebase.rx.EmptyMessageSource;

import co.weldania.core.R$string;
import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.dao.Message;
import co.weldania.core.rx.ObservableConnector;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;

/**
 * Pushes a message's rating, feedback and resolution fields to Firestore, then runs the update
 * chain. The chain marks the message Sent on completion or Failed on error.
 */
public final class MessageUpdateSender implements ObservableOnSubscribe {
    public final AbstractThreadHandler threadHandler;
    public final Message message;

    public MessageUpdateSender(AbstractThreadHandler threadHandler, Message message) {
        this.threadHandler = threadHandler;
        this.message = message;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        AbstractThreadHandler handler = this.threadHandler;
        Message message = this.message;
        Objects.requireNonNull(handler);
        ObservableConnector observableConnector = new ObservableConnector();

        MessageLogger messageLogger = new MessageLogger(message);
        Observable logObservable = new ObservableCreate(messageLogger);

        // The Firestore writes happen only when message.n is non-null. Otherwise only the local
        // chain below runs.
        if (message.n != null) {
            // Merge the rating and resolution fields into both message documents
            DocumentReference document = R$string.a().document(message.n);
            HashMap hashMap = new HashMap();
            hashMap.put("rating", message.g());
            hashMap.put("feedback", message.d());
            hashMap.put("user_resolution_status", message.l());
            hashMap.put("agent_resolution_status", message.b());
            hashMap.put("auto_resolution_status", message.c());
            // SetOptions.merge() keeps fields that are not in the map. The same five keys are
            // written to both documents.
            document.set(hashMap, SetOptions.merge());
            DocumentReference threadMessageDocument = R$string.u(message.k().b).document(message.b);
            // Neither write is awaited, so the chain below is wired up whatever these writes end
            // in.
            threadMessageDocument.set(hashMap, SetOptions.merge());
        }

        EmptyMessageSource emptyMessageSource = new EmptyMessageSource(message);
        Observable updateObservable = logObservable.c(new ObservableCreate(emptyMessageSource)).i(Schedulers.a);
        UpdateMessageSentAction updateMessageSentAction = new UpdateMessageSentAction(message);
        Consumer consumer = Functions.EMPTY_CONSUMER;
        Action action = Functions.EMPTY_ACTION;
        // UpdateMessageSentAction runs only on completion and SendFailureConsumer only on error.
        Observable sentObservable = updateObservable.doOnEach(consumer, consumer, updateMessageSentAction, action);
        Observable resultObservable = sentObservable.doOnEach(consumer, new SendFailureConsumer(message), action, action);
        observableConnector.a(resultObservable, emitter);

        // This is logged as soon as the chain is connected, not after it finishes.
        StringBuilder sb = new StringBuilder("Message passed: ");
        sb.append(message.j());
        sb.append(" rating ");
        sb.append(message.g());
        sb.append("entity id ");
        sb.append(message.b);
        Timber.d.a("sendMessageUpdate", sb.toString());
    }
}
