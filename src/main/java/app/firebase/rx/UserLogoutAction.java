/*
 * Logs the user out in a fixed order on the calling thread. It signs out of Firebase auth, posts a
 * Logout NetworkEvent on the event handler's subject, fires the Logout hook, and then completes
 * the emitter.
 */
package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.base.BaseHookHandler;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.session.FirebaseHelper;
import co.weldania.firebase.FirebaseAuthenticationHandler;
import co.weldania.firebase.FirestoreEventHandler;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Action;

import java.util.HashMap;

public final class UserLogoutAction implements Action {
        public final FirebaseAuthenticationHandler handler;
        public final User user;
        public final CompletableEmitter emitter;
        @Override
        public final void run() {
            // Sign-out happens first, so anything reacting to the Logout event or hook already
            // finds no signed-in Firebase user.
            FirebaseHelper.auth().signOut();
            ((FirestoreEventHandler) ChatSDK.events()).eventSubject.onNext(new NetworkEvent(EventType.Logout));
            // The hook fires only when ChatSDK.getHookHandler() is non-null, and it receives the user under
            // "Logout_User".
            if (ChatSDK.getHookHandler() != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("Logout_User", user);
                ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("Logout", map);
            }
            // Completion is signalled last, after the event and the hook have both been
            // dispatched.
            emitter.onComplete();
        }
        public UserLogoutAction(final FirebaseAuthenticationHandler handler,
                                final User user,
                                final CompletableEmitter emitter) {
            this.handler = handler;
            this.user = user;
            this.emitter = emitter;
        }
    }
