/*
 * A consumer for user meta updates. It casts the item to User, posts a UserMetaUpdated
 * NetworkEvent carrying that user on the event handler's subject, and then completes the stored
 * emitter.
 */
package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.firebase.FirestoreEventHandler;

import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;

public final class UserMetaUpdateConsumer implements Consumer {
        public final CompletableEmitter emitter;
        @Override
        public final void accept(Object userMeta) {
            ((FirestoreEventHandler) ChatSDK.events()).eventSubject.onNext(new NetworkEvent(EventType.UserMetaUpdated, null, null, (User) userMeta));
            // The Completable ends on the first item. Later items still post events, and the
            // completed emitter ignores the repeated onComplete.
            emitter.onComplete();
        }
        public UserMetaUpdateConsumer(final CompletableEmitter emitter) {
            this.emitter = emitter;
        }
    }
