package app.firebase.rx;

import io.reactivex.Single;
import co.weldania.core.dao.Message;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import app.firebase.rx.source.ThreadMessagesSource;

import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Used as a flatMap step. An empty list is replaced by a ThreadMessagesSource query on
 * Schedulers.io(), and a non-empty list passes through unchanged as a SingleJust.
 */
public final class ThreadMessagesOrCreate implements Function {
        public final co.weldania.core.dao.Thread thread;
        public final Message message;
        @Override
        public final Object apply(final Object list) {
            if (((List) list).isEmpty()) {
                final Integer count = 30;
                return Single.create(new ThreadMessagesSource(new FirestoreThreadWrapper(thread), message, count)).subscribeOn(Schedulers.io());
            } else {
                return Single.just((List) list);
            }
        }
        public ThreadMessagesOrCreate(final co.weldania.core.dao.Thread thread,
                                      final Message message) {
            this.thread = thread;
            this.message = message;
        }
    }
