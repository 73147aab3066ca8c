// Stand-in for the chat SDK (co.weldania, vendored and not served): an Observer that keeps its subscription in a DisposableList and reports errors.
package co.weldania.core.utils;

import co.weldania.core.session.ChatSDK;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class CrashReportingObserver<T> implements Observer<T> {
    private final DisposableList disposables;

    public CrashReportingObserver(DisposableList disposables) {
        this.disposables = disposables;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposables.add(d);
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        ChatSDK.logError(e);
    }

    @Override
    public void onComplete() {
    }
}
