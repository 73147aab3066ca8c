/*
 * Pushes a message's rating, feedback and resolution statuses to Firestore and runs a local chain
 * whose outcome sets the message status. When syncId is set, the five fields are merged into the
 * message document under messagesRef and into the thread's copy under threadMessagesRef. The Tasks
 * returned by set() are not observed, so those writes do not affect the chain. MessageLogger and
 * then EmptyMessageSource run on the IO scheduler. Completion marks the message Sent through
 * UpdateMessageSentAction, an error marks it Failed through SendFailureConsumer, and
 * ObservableConnector relays the result to the caller's emitter.
 */
package chat.message.send;

import app.firebase.rx.EmptyMessageSource;

import co.weldania.firebase.FirebasePaths;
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
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Objects;

import timber.log.Timber;

public final class MessageUpdateSender implements ObservableOnSubscribe {
    public final AbstractThreadHandler threadHandler;
    public final Message message;

    public MessageUpdateSender(AbstractThreadHandler threadHandler, Message message) {
        this.threadHandler = threadHandler;
        this.message = message;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        Objects.requireNonNull(this.threadHandler);
        ObservableConnector observableConnector = new ObservableConnector();

        MessageLogger messageLogger = new MessageLogger(message);
        Observable logObservable = Observable.create(messageLogger);

        // The Firestore writes happen only when message.syncId is non-null. Otherwise only the local
        // chain below runs.
        if (message.syncId != null) {
            // Merge the rating and resolution fields into both message documents
            DocumentReference document = FirebasePaths.messagesRef().document(message.syncId);
            HashMap hashMap = new HashMap();
            hashMap.put("rating", message.getRating());
            hashMap.put("feedback", message.getFeedback());
            hashMap.put("user_resolution_status", message.getUserResolutionStatus());
            hashMap.put("agent_resolution_status", message.getAgentResolutionStatus());
            hashMap.put("auto_resolution_status", message.getAutoResolutionStatus());
            // With SetOptions.merge, only these five keys are overwritten and the document's other
            // fields are left as they are.
            document.set(hashMap, SetOptions.merge());
            DocumentReference threadMessageDocument = FirebasePaths.threadMessagesRef(message.getThread().entityID).document(message.entityID);
            threadMessageDocument.set(hashMap, SetOptions.merge());
        }

        EmptyMessageSource emptyMessageSource = new EmptyMessageSource(message);
        // concatWith subscribes to EmptyMessageSource only after MessageLogger completes, and
        // subscribeOn moves both off the caller's thread.
        Observable updateObservable = logObservable.concatWith(Observable.create(emptyMessageSource)).subscribeOn(Schedulers.io());
        UpdateMessageSentAction updateMessageSentAction = new UpdateMessageSentAction(message);
        // doOnComplete runs its action before forwarding onComplete, so the message is already
        // marked Sent when the caller sees completion.
        Observable sentObservable = updateObservable.doOnComplete(updateMessageSentAction);
        Observable resultObservable = sentObservable.doOnError(new SendFailureConsumer(message));
        observableConnector.connect(resultObservable, emitter);

        // Because the chain runs on the IO scheduler, this "Message passed" line may be written
        // before the chain finishes.
        StringBuilder sb = new StringBuilder("Message passed: ");
        sb.append(message.getText());
        sb.append(" rating ");
        sb.append(message.getRating());
        sb.append("entity id ");
        sb.append(message.entityID);
        Timber.tag("sendMessageUpdate").d(sb.toString());
    }
}
