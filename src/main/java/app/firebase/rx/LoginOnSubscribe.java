/*
 * Starts a Firebase sign-in as an RxJava single and uses the shared handler status so that only
 * one auth runs at a time. On subscribe it checks that the status is IDLE, switches it to
 * AUTH_WITH_MAP, then picks a sign-in call from the account type. The task's completion goes to a
 * TaskCompleteListener built around the emitter.
 */
package app.firebase.rx;

import co.weldania.core.enums.AuthStatus;
import co.weldania.core.session.FirebaseHelper;
import co.weldania.core.types.AccountDetails;
import co.weldania.core.types.ChatError;
import co.weldania.firebase.FirebaseAuthenticationHandler;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class LoginOnSubscribe implements SingleOnSubscribe {

    public final FirebaseAuthenticationHandler authHandler;

    public final AccountDetails accountDetails;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        // Error 105 is emitted while another auth is in progress, and the status is left as it is
        // so that auth can finish.
        if (this.authHandler.authStatus != AuthStatus.IDLE) {
            emitter.onError(new ChatError(105, "Can't execute two auth in parallel"));
            return;
        }

        // This is set before a branch is chosen, so the status is already AUTH_WITH_MAP when error
        // 20 is emitted.
        this.authHandler.authStatus = AuthStatus.AUTH_WITH_MAP;

        TaskCompleteListener taskCompleteListener = new TaskCompleteListener(emitter);
        // Branches are chosen by ordinal, so reordering the constants of accountDetails.type's enum
        // changes which sign-in runs. Ordinals not listed fail with error 20.
        int ordinal = accountDetails.type.ordinal();

        if (ordinal == 0) {
            FirebaseHelper.auth().signInWithEmailAndPassword(accountDetails.username, accountDetails.password).addOnCompleteListener(taskCompleteListener);
            return;
        }

        if (ordinal == 4) {
            FirebaseHelper.auth().signInAnonymously().addOnCompleteListener(taskCompleteListener);
            return;
        }

        if (ordinal == 5) {
            // Ordinal 5 creates a new account from the same username and password instead of
            // signing in to an existing one.
            FirebaseHelper.auth().createUserWithEmailAndPassword(accountDetails.username, accountDetails.password).addOnCompleteListener(taskCompleteListener);
            return;
        }

        if (ordinal == 6) {
            // The custom token is read from the username field.
            FirebaseHelper.auth().signInWithCustomToken(accountDetails.username).addOnCompleteListener(taskCompleteListener);
            return;
        }

        emitter.onError(new ChatError(20, "No matching login type was found"));
    }

    public LoginOnSubscribe(FirebaseAuthenticationHandler firebaseAuthenticationHandler, AccountDetails accountDetails) {
        this.authHandler = firebaseAuthenticationHandler;
        this.accountDetails = accountDetails;
    }
}
