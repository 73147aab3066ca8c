/*
 * Creates a text message in a thread, emits it at once as MessageSendProgress, then stores it
 * locally and pushes it through the Firestore thread handler. The chain runs MessageUpdateLogger
 * followed by pushMessage on the IO scheduler. Completion marks the message Sent through
 * TextMessageSentAction, an error marks it Failed through TextSendFailureConsumer, and
 * ObservableConnector relays events to the emitter.
 */
package chat.message.send;

import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.dao.Message;
import co.weldania.core.rx.ObservableConnector;
import co.weldania.core.types.MessageSendProgress;
import co.weldania.core.types.MessageType;
import co.weldania.firebase.FirestoreThreadHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

public final class TextMessageSender implements ObservableOnSubscribe {
    public final AbstractThreadHandler threadHandler;
    public final co.weldania.core.dao.Thread thread;
    public final String text;
    public final Long messageId;

    public TextMessageSender(AbstractThreadHandler threadHandler, co.weldania.core.dao.Thread thread, String text, Long messageId) {
        this.threadHandler = threadHandler;
        this.thread = thread;
        this.text = text;
        this.messageId = messageId;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {

        // Create the message
        Objects.requireNonNull(this.threadHandler);
        Message message = AbstractThreadHandler.newMessage(MessageType.Text, thread);
        message.setValueForKey(text, "text");
        // messageId is a Long and may be null; it is copied into chatSupportId unchanged.
        message.chatSupportId = messageId;
        MessageSendProgress messageSendProgress = new MessageSendProgress(message);
        ObservableEmitter createEmitter = emitter;
        // This first emission happens before update() is called on the message; that call is made
        // later by MessageUpdateLogger.
        createEmitter.onNext(messageSendProgress);

        // Send the message
        ObservableConnector observableConnector = new ObservableConnector();

        MessageUpdateLogger messageUpdateLogger = new MessageUpdateLogger(message);
        // pushMessage is called here, while the chain is built, but concatWith subscribes to its
        // result only after MessageUpdateLogger completes. The cast throws ClassCastException
        // unless the handler is a FirestoreThreadHandler.
        Observable sendObservable = Observable.create(messageUpdateLogger)
                .concatWith(((FirestoreThreadHandler) this.threadHandler).pushMessage(message))
                .subscribeOn(Schedulers.io());

        TextMessageSentAction textMessageSentAction = new TextMessageSentAction(message);
        
        // TextMessageSentAction runs only on completion.
        Observable sentObservable = sendObservable.doOnComplete(textMessageSentAction);
        // The error handler also receives failures from MessageUpdateLogger, such as a message
        // whose getThread() returns null.
        Observable resultObservable = sentObservable.doOnError(new TextSendFailureConsumer(message));

        observableConnector.connect(resultObservable, createEmitter);
    }
}
