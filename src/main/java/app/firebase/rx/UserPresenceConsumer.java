/*
 * Ignores the emitted presence value. On each item it posts a UserPresenceUpdated NetworkEvent for
 * the user given at construction, so the event always carries that stored user rather than the
 * item.
 */
package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.FirestoreEventHandler;

import io.reactivex.functions.Consumer;

public final class UserPresenceConsumer implements Consumer {
        public final User user;
        @Override
        public final void accept(Object presence) {
            ((FirestoreEventHandler) ChatSDK.events()).eventSubject.onNext(new NetworkEvent(EventType.UserPresenceUpdated, null, null, user));
        }
        public UserPresenceConsumer(final User user) {
            this.user = user;
        }
    }
