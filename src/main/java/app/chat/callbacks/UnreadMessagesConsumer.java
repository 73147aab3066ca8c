package app.chat.callbacks;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.Message;
import co.weldania.core.types.ReadStatus;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Consumer;

/**
 * Reports to the listener whether the received message has an unread status.
 */
public final class UnreadMessagesConsumer implements Consumer<Message> {

    public final ChatHandlerImpl chatHandler;

    public UnreadMessagesConsumer(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void accept(Message message) throws Exception {
        // True for every status except ReadStatus.read(), so any other status counts as unread.
        boolean hasUnreadMessage = !(message.getReadStatus(ChatSDK.currentUser()) == ReadStatus.read());
        chatHandler.listener.onUnreadMessagesComplete(hasUnreadMessage);
    }
}
