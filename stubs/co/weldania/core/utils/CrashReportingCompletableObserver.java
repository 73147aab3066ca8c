// Stand-in for the chat SDK (co.weldania, vendored and not served): a CompletableObserver that reports errors.
package co.weldania.core.utils;

import co.weldania.core.session.ChatSDK;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

public class CrashReportingCompletableObserver implements CompletableObserver {
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ChatSDK.logError(e);
    }
}
