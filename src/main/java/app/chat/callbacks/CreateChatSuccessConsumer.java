/*
 * Completes chat creation on the RxJava success path: the emitted thread gets the name captured at
 * construction and the handler's threadInfo as its image URL, then its entity ID goes to the
 * listener.
 */
package app.chat.callbacks;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Consumer;

/**
 * Fills in the created thread and reports it to the listener, if any.
 */
public final class CreateChatSuccessConsumer implements Consumer<co.weldania.core.dao.Thread> {

    public final ChatHandlerImpl chatHandler;
    public final String          threadName;

    public CreateChatSuccessConsumer(ChatHandlerImpl chatHandler, String threadName) {
        this.chatHandler = chatHandler;
        this.threadName = threadName;
    }

    @Override
    public void accept(co.weldania.core.dao.Thread thread) {
        // Both fields are set on the thread even when no listener is registered.
        thread.name = threadName;
        thread.imageUrl = chatHandler.threadInfo;

        if (chatHandler.listener != null) {
            chatHandler.listener.onCreateChatComplete(thread.entityID);
        }
    }
}
