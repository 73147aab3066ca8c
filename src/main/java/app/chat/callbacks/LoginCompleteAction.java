/*
 * RxJava completion action for login: when run, it calls onLoginComplete on the handler's listener
 * as it stands at that moment, and does nothing if that listener is null.
 */
package app.chat.callbacks;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Action;

/**
 * Notifies the listener, if any, that login completed.
 */
public final class LoginCompleteAction implements Action {

    public final ChatHandlerImpl chatHandler;

    public LoginCompleteAction(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void run() {
        if (chatHandler.listener != null) {
            chatHandler.listener.onLoginComplete();
        }
    }
}
