/*
 * RxJava completion action for registration: when run, it calls onRegisterComplete on the
 * handler's listener as it stands at that moment, and does nothing if the listener is null.
 */
package app.chat.callbacks;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Action;

/**
 * Notifies the listener, if any, that registration completed.
 */
public final class RegisterCompleteAction implements Action {

    public final ChatHandlerImpl chatHandler;

    public RegisterCompleteAction(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void run() {
        if (chatHandler.listener != null) {
            chatHandler.listener.onRegisterComplete();
        }
    }
}
