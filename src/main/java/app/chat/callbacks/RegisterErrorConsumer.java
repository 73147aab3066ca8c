/*
 * Routes registration errors: a FirebaseAuthUserCollisionException means the account already
 * exists, so it is reported through onRegisterComplete, while any other Throwable goes to
 * onRegisterError.
 */
package app.chat.callbacks;

import com.google.firebase.auth.FirebaseAuthUserCollisionException;
import com.smartcoin.chatlibrary.ChatHandlerImpl;

import io.reactivex.functions.Consumer;

/**
 * Handles a registration error; a user collision counts as a completed registration.
 */
public final class RegisterErrorConsumer implements Consumer<Throwable> {

    public final ChatHandlerImpl chatHandler;

    public RegisterErrorConsumer(ChatHandlerImpl chatHandler) {
        this.chatHandler = chatHandler;
    }

    @Override
    public void accept(Throwable throwable) {
        // Checked first so a collision never reaches onRegisterError; with no listener set, both
        // branches do nothing.
        if (throwable instanceof FirebaseAuthUserCollisionException) {
            // user already exist
            if (chatHandler.listener != null) {
                chatHandler.listener.onRegisterComplete();
            }
        } else if (chatHandler.listener != null) {
            chatHandler.listener.onRegisterError(throwable);
        }
    }
}
