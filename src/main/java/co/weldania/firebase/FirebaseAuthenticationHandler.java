package co.weldania.firebase;

import io.reactivex.Single;
import co.weldania.core.base.AbstractAuthenticationHandler;
import co.weldania.core.session.FirebaseHelper;
import co.weldania.core.types.AccountDetails;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import app.firebase.rx.AuthIdleAction;
import app.firebase.rx.LoginOnSubscribe;
import app.firebase.rx.AuthResultMapper;
import app.firebase.rx.LogoutOnSubscribe;

/**
 * Signs in through Firebase and reports sign-in state from the Firebase auth instance.
 */
public class FirebaseAuthenticationHandler extends AbstractAuthenticationHandler {

    /**
     * LoginOnSubscribe starts the login and AuthResultMapper turns its result into a Completable,
     * so the caller sees only success or an error.
     */
    @Override
    public Completable authenticate(AccountDetails details) {
        // AuthIdleAction runs when the login terminates
        return Single.create(new LoginOnSubscribe(this, details)).flatMapCompletable(new AuthResultMapper(this)).doOnTerminate(new AuthIdleAction(this)).subscribeOn(Schedulers.io());
    }

    /**
     * Reflects only whether Firebase holds a current user; nothing else about the session is
     * checked here.
     */
    @Override
    public Boolean isAuthenticated() {
        return FirebaseHelper.auth().getCurrentUser() != null;
    }

    /**
     * Removes the chat's listeners, saves the user and takes its presence down, then signs out of Firebase.
     */
    @Override
    public Completable logout() {
        return Completable.create(new LogoutOnSubscribe(this)).subscribeOn(Schedulers.io());
    }
}
