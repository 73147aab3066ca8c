/*
 * RxJava error consumer for login: each Throwable is passed unchanged to the handler's current
 * listener through onLoginError, and dropped if no listener is set.
 */
package app.chat.callbacks;

import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Consumer;

/**
 * Forwards a login error to the listener, if any.
 */
public final class LoginErrorConsumer implements Consumer<Throwable> {

    public final ChatHandlerImpl chatHandler;

    public LoginErrorConsumer(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void accept(Throwable throwable) {
        if (chatHandler.listener != null) {
            chatHandler.listener.onLoginError(throwable);
        }
    }
}
