/*
 * Runs as the first source in MessageUpdateSender's chain. Its onComplete, sent without any
 * onNext, lets concatWith move straight on to EmptyMessageSource.
 */
package chat.message.send;

import co.weldania.core.dao.Message;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import timber.log.Timber;

/**
 * Writes one debug line with the message's fields when subscribed, then completes without
 * emitting items.
 */
public final class MessageLogger implements ObservableOnSubscribe {
    public final Message message;

    public MessageLogger(Message message) {
        this.message = message;
    }

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        StringBuilder sb = new StringBuilder("Message updated: ");
        sb.append(message.getText());
        sb.append(" rating ");
        sb.append(message.getRating());
        // Most labels here have no leading space, so values run together, e.g. "rating 5thread
        // 12".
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
        emitter.onComplete();
    }
}
