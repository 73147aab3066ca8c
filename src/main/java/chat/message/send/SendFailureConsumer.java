package chat.message.send;

import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendStatus;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

/**
 * Error handler for MessageUpdateSender's chain. It marks the message Failed and logs it, then
 * calls message.update() with the Failed status already set.
 */
public final class SendFailureConsumer implements Consumer {
    public final Message message;

    public SendFailureConsumer(Message message) {
        this.message = message;
    }

    @Override
    public final void accept(Object value) {
        Throwable error = (Throwable) value;
        message.setMessageStatus(MessageSendStatus.Failed);
        StringBuilder sb = new StringBuilder("Message failed: ");
        sb.append(message.getText());
        sb.append(" rating ");
        sb.append(message.getRating());
        Timber.d(sb.toString(), new Object[0]);
        message.update();
    }
}
