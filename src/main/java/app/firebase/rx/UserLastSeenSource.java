package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.User;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Date;

/**
 * Stamps the current user's lastOnline with the device time, then calls update(). It throws if there is no
 * current user.
 */
public final class UserLastSeenSource implements CompletableOnSubscribe {
        public static final UserLastSeenSource INSTANCE = new UserLastSeenSource();
        @Override
        public final void subscribe(final CompletableEmitter emitter) {
            final User currentUser = ChatSDK.currentUser();
            currentUser.lastOnline = new Date();
            currentUser.update();
            emitter.onComplete();
        }
    }
