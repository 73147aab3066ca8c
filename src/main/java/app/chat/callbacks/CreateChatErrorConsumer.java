/*
 * Bridges the RxJava error path of chat creation to the handler's listener: each Throwable given
 * to accept is forwarded unchanged through onCreateChatError.
 */
package app.chat.callbacks;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Consumer;

/**
 * Forwards a chat creation error to the listener, if any.
 */
public final class CreateChatErrorConsumer implements Consumer<Throwable> {

    public final ChatHandlerImpl chatHandler;

    public CreateChatErrorConsumer(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void accept(Throwable throwable) {
        // The listener is read at call time, so with none set the error is dropped.
        if (chatHandler.listener != null) {
            chatHandler.listener.onCreateChatError(throwable);
        }
    }
}
