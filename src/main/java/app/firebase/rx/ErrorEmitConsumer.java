package app.firebase.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Forwards an error to the emitter's onError. A non-Throwable value fails with
 * ClassCastException.
 */
public final class ErrorEmitConsumer implements Consumer {
        public final ObservableEmitter emitter;
        @Override
        public final void accept(Object error) {
            emitter.onError((Throwable) error);
        }
        public ErrorEmitConsumer(final ObservableEmitter emitter) {
            this.emitter = emitter;
        }
    }
