/*
 * Resets the authentication handler's status to IDLE, which LoginOnSubscribe requires before it
 * will start another sign-in.
 */
package app.firebase.rx;

import co.weldania.core.enums.AuthStatus;
import co.weldania.firebase.FirebaseAuthenticationHandler;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class AuthIdleAction implements Action {

    public final FirebaseAuthenticationHandler authHandler;

    @Override // io.reactivex.functions.Action
    public final void run() {
        // A handler that was null at construction throws NullPointerException here, before the
        // status is written.
        Objects.requireNonNull(this.authHandler);
        this.authHandler.authStatus = AuthStatus.IDLE;
    }

    public AuthIdleAction(FirebaseAuthenticationHandler firebaseAuthenticationHandler) {
        this.authHandler = firebaseAuthenticationHandler;
    }
}
