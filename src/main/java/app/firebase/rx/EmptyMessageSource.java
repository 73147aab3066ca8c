/*
 * Completes each subscriber at once with no items, and keeps the message passed to the constructor
 * in a public field for callers.
 */
package app.firebase.rx;

import co.weldania.core.dao.Message;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * An empty step: subscribers receive no item, only the completion.
 */
public final class EmptyMessageSource implements ObservableOnSubscribe {
        public final Message message;
        @Override
        public final void subscribe(final ObservableEmitter emitter) {
            // No onNext comes before this, so downstream sees an empty sequence that ends
            // normally.
            emitter.onComplete();
        }
        public EmptyMessageSource(final Message message) {
            this.message = message;
        }
    }
