/*
 * Stores a message, resets its thread's messages, then emits one MessageSendProgress and
 * completes. TextMessageSender runs it before pushMessage, so update() has been called before the
 * remote push is subscribed.
 */
package chat.message.send;

import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendProgress;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import timber.log.Timber;

public final class MessageUpdateLogger implements ObservableOnSubscribe {
    public final Message message;

    public MessageUpdateLogger(Message message) {
        this.message = message;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        message.update();
        // If message.getThread() returns null, the call below throws and no progress is emitted.
        co.weldania.core.dao.Thread thread = message.getThread();

        thread.resetMessages();
        MessageSendProgress messageSendProgress = new MessageSendProgress(message);

        ObservableEmitter createEmitter = emitter;
        // Completing here is what lets concatWith in TextMessageSender subscribe to the push
        // source.
        createEmitter.onNext(messageSendProgress);
        createEmitter.onComplete();

        // The log line is built after onComplete and uses the same format as MessageLogger.
        StringBuilder sb = new StringBuilder("Message updated: ");
        sb.append(message.getText());
        sb.append(" rating ");
        sb.append(message.getRating());
        sb.append("thread ");
        sb.append(message.threadId);
        sb.append("entityId ");
        sb.append(message.entityID);
        sb.append("senderId ");
        sb.append(message.senderId);
        sb.append("lastmessageid ");
        sb.append(message.lastMessageId);
        sb.append("nextmessageId ");
        sb.append(message.nextMessageId);
        Timber.d(sb.toString(), new Object[0]);
    }
}
