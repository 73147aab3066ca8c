package co.weldania.firebase;

import co.weldania.core.R$string;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.types.FileUploadResult;

import io.reactivex.Observer;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

/**
 * Observes an avatar upload and always resolves the emitter with the current user, whether the
 * upload completes or fails.
 */
public class FirestoreCoreHandler$1 implements Observer<FileUploadResult> {
    public final SingleEmitter emitter;

    public FirestoreCoreHandler$1(FirestoreCoreHandler handler, SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FileUploadResult fileUploadResult) {
        // A null or empty URL leaves the avatar untouched and publishes no UserMetaUpdated event.
        if (fileUploadResult.url != null && !fileUploadResult.url.isEmpty()) {
            R$string.currentUser().setAvatarURL(fileUploadResult.url);
            R$string.currentUser().update();
            ((FirestoreEventHandler) R$string.events()).eventSubject.onNext(new NetworkEvent(EventType.UserMetaUpdated, null, null, R$string.currentUser()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The failure is logged, not propagated; the Single still succeeds with the current user.
        ChatSDK.logError(e);
        emitter.onSuccess(R$string.currentUser());
    }

    @Override
    public void onComplete() {
        emitter.onSuccess(R$string.currentUser());
    }
}
