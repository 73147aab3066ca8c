package co.weldania.firebase;

import co.weldania.core.base.AbstractAuthenticationHandler;
import co.weldania.core.session.FirebaseHelper;
import co.weldania.core.types.AccountDetails;

import io.reactivex.Completable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import app.firebase.rx.AuthIdleAction;
import app.firebase.rx.LoginOnSubscribe;
import app.firebase.rx.AuthResultMapper;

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
        return new SingleCreate<>(new LoginOnSubscribe(this, details)).flatMapCompletable(new AuthResultMapper(this)).e(Functions.emptyConsumer(), Functions.emptyConsumer(), Functions.EMPTY_ACTION, new AuthIdleAction(this), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).i(Schedulers.a);
    }

    /**
     * Reflects only whether Firebase holds a current user; nothing else about the session is
     * checked here.
     */
    @Override
    public Boolean isAuthenticated() {
        return FirebaseHelper.auth().getCurrentUser() != null;
    }
}
