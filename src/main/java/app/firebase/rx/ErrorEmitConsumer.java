package app.firebase.rx;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.observable.ObservableCreate;

/**
 * Forwards an error to the emitter's d(). A non-Throwable value or a non-ObservableCreate emitter
 * fails with ClassCastException.
 */
public final class ErrorEmitConsumer implements Consumer {
        public final ObservableEmitter emitter;
        @Override
        public final void accept(Object error) {
            ((ObservableCreate.CreateEmitter) emitter).d((Throwable) error);
        }
        public ErrorEmitConsumer(final ObservableEmitter emitter) {
            this.emitter = emitter;
        }
    }
