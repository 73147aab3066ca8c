/*
 * Passes each unread-messages error straight to the handler's listener through
 * onUnreadMessagesError.
 */
package app.chat.callbacks;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Consumer;

/**
 * Forwards an unread-messages error to the listener.
 */
public final class UnreadMessagesErrorConsumer implements Consumer<Throwable> {

    public final ChatHandlerImpl chatHandler;

    public UnreadMessagesErrorConsumer(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void accept(Throwable throwable) {
        // There is no null check here, so the handler's listener must be set before an error
        // arrives.
        chatHandler.listener.onUnreadMessagesError(throwable);
    }
}
