package chat.message.send;

import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendStatus;

import io.reactivex.functions.Action;

import timber.log.Timber;

/**
 * Completion handler for TextMessageSender's chain. It marks the message Sent and logs it, then
 * calls message.update() with that status in place.
 */
public final class TextMessageSentAction implements Action {
    public final Message message;

    public TextMessageSentAction(Message message) {
        this.message = message;
    }

    @Override
    public final void run() {
        message.setMessageStatus(MessageSendStatus.Sent);
        StringBuilder sb = new StringBuilder("Message passed: ");
        sb.append(message.getText());
        sb.append(" rating ");
        sb.append(message.getRating());
        Timber.d(sb.toString(), new Object[0]);
        message.update();
    }
}
