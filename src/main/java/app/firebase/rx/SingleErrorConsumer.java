/*
 * Error callback that ends a single with the given throwable, so a failure in another reactive
 * type can be reported through a single's emitter.
 */
package app.firebase.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;

/**
 * Forwards each error to the emitter's error path.
 */
public final class SingleErrorConsumer implements Consumer {

    public final SingleEmitter emitter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        Throwable e = (Throwable) error;
        emitter.onError(e);
    }

    public SingleErrorConsumer(SingleEmitter singleEmitter) {
        this.emitter = singleEmitter;
    }
}
