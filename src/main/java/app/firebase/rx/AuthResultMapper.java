package app.firebase.rx;

import co.weldania.firebase.FirebaseAuthenticationHandler;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Turns the signed-in Firebase user into the Completable that stores and starts the chat session for it.
 */
public final class AuthResultMapper implements Function<FirebaseUser, Completable> {
    public final FirebaseAuthenticationHandler handler;

    @Override // io.reactivex.functions.Function
    public final Completable apply(FirebaseUser user) {
        return Completable.create(new UserAuthSaveSource(handler, user));
    }

    public AuthResultMapper(FirebaseAuthenticationHandler handler) {
        this.handler = handler;
    }
}
