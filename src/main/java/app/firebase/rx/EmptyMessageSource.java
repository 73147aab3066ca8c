package app.firebase.rx;

import co.weldania.core.dao.Message;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Subscribe does nothing, so subscribers never receive an item, a completion or an error.
 */
public final class EmptyMessageSource implements ObservableOnSubscribe {
        public final Message message;
        @Override
        public final void subscribe(final ObservableEmitter emitter) {
        }
        public EmptyMessageSource(final Message message) {
            this.message = message;
        }
    }
