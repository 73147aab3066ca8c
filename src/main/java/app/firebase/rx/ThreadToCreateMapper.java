/*
 * A flatMap step that turns each emitted thread into a Single built from
 * ThreadAddMembersOnSubscribe, using the handler and users list given at construction. Any item
 * that is not a Thread fails the cast with ClassCastException.
 */
package app.firebase.rx;

import io.reactivex.Single;
import co.weldania.firebase.FirestoreThreadHandler;

import io.reactivex.functions.Function;

import java.util.List;

public final class ThreadToCreateMapper implements Function {
        public final FirestoreThreadHandler handler;
        public final List users;
        @Override
        public final Object apply(final Object thread) {
            return Single.create(new ThreadAddMembersOnSubscribe(handler, (co.weldania.core.dao.Thread) thread, users));
        }
        public ThreadToCreateMapper(final FirestoreThreadHandler handler,
                                    final List users) {
            this.handler = handler;
            this.users = users;
        }
    }
