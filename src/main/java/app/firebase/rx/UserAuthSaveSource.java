/*
 * Starts handling a Firebase sign-in for a Completable. It stores the Firebase uid under
 * auth-current-user-id in the app's private chat_sdk_preferences and marks the handler as
 * HANDLING_F_USER. It then runs UserAuthSource for a new FirestoreUserWrapper and, on success,
 * runs UserAuthFinishedAction with the same emitter.
 */
package app.firebase.rx;

import io.reactivex.Completable;
import android.content.Context;
import android.content.SharedPreferences;

import co.weldania.core.enums.AuthStatus;
import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirebaseAuthenticationHandler;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import app.firebase.rx.user.UserAuthSource;

import com.google.firebase.auth.FirebaseUser;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Set;

public final class UserAuthSaveSource implements CompletableOnSubscribe {
        public final FirebaseAuthenticationHandler handler;
        public final FirebaseUser user;
        @Override
        public final void subscribe(final CompletableEmitter e) {
            // The map holds one String entry. The loop below writes each entry with the typed
            // setter that matches its value, and skips values that are not Integer, String or
            // Boolean.
            HashMap map = new HashMap<>();
            map.put("auth-current-user-id", user.getUid());
            SharedPreferences.Editor editor = ChatSDK.shared.context.get().getSharedPreferences("chat_sdk_preferences", Context.MODE_PRIVATE).edit();
            for (String key : (Set<String>) map.keySet()) {
                if (map.get(key) instanceof Integer) {
                    editor.putInt(key, (Integer) map.get(key));
                    continue;
                }
                if (map.get(key) instanceof String) {
                    editor.putString(key, (String) map.get(key));
                    continue;
                }
                if (map.get(key) instanceof Boolean) {
                    editor.putBoolean(key, (Boolean) map.get(key));
                }
            }
            // apply() updates the in-memory preferences at once and writes them to disk in the
            // background, without blocking this subscribe.
            editor.apply();
            // The status is set before the auth chain is subscribed, so it already holds while
            // UserAuthSource runs.
            handler.authStatus = AuthStatus.HANDLING_F_USER;
            // One wrapper instance is shared by UserAuthSource and UserAuthFinishedAction, so both
            // work on the same wrapper.user.
            FirestoreUserWrapper wrapper = new FirestoreUserWrapper(user);
            UserAuthSource authSource = new UserAuthSource(wrapper);
            // UserAuthSource runs on Schedulers.io(). Its error goes straight to e, while success
            // hands e to UserAuthFinishedAction to complete.
            Completable.create(authSource).subscribeOn(Schedulers.io()).subscribe(new UserAuthFinishedAction(handler, wrapper, e), e::onError);
        }
        public UserAuthSaveSource(final FirebaseAuthenticationHandler handler,
                                  final FirebaseUser user) {
            this.handler = handler;
            this.user = user;
        }
    }
