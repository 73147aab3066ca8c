package app.firebase.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Forwards each error to the emitter's error path. The emitter must be a SingleCreate.Emitter, or
 * the cast throws.
 */
public final class SingleErrorConsumer implements Consumer {

    public final SingleEmitter emitter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        SingleEmitter emitter = this.emitter;
        Throwable e = (Throwable) error;
        ((SingleCreate.Emitter) emitter).a(e);
    }

    public SingleErrorConsumer(SingleEmitter singleEmitter) {
        this.emitter = singleEmitter;
    }
}
