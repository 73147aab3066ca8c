// Stand-in for the chat SDK (co.weldania, vendored and not served): forwards everything an Observable emits into another Observable's emitter.
package co.weldania.core.rx;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class ObservableConnector<T> {
    public void connect(Observable<T> source, ObservableEmitter<T> emitter) {
        source.subscribe(emitter::onNext, emitter::onError, emitter::onComplete, emitter::setDisposable);
    }
}
