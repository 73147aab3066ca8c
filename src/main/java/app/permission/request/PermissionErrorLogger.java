package app.permission.request;

import co.weldania.core.session.ChatSDK;

import io.reactivex.functions.Consumer;

/**
 * Shared stateless instance. It passes each error to ChatSDK.logError and does not rethrow it itself.
 */
public final class PermissionErrorLogger implements Consumer {
    public static final PermissionErrorLogger instance = new PermissionErrorLogger();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object error) {
        Throwable e = (Throwable) error;
        ChatSDK.logError(e);
    }
}
