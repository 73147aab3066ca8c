package app.firebase.rx.v0;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

/**
 * Passes an error on to the emitter.
 */
public final class EmitterErrorConsumer implements Consumer<Throwable> {
    public final ObservableEmitter emitter;

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable error) {
        emitter.onError(error);
    }

    public EmitterErrorConsumer(ObservableEmitter emitter) {
        this.emitter = emitter;
    }
}
