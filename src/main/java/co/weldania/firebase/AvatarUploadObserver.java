package co.weldania.firebase;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.types.FileUploadResult;

import io.reactivex.Observer;
import io.reactivex.SingleEmitter;
import io.reactivex.disposables.Disposable;

/**
 * Observes an avatar upload and always resolves the emitter with the current user, whether the
 * upload completes or fails.
 */
public class AvatarUploadObserver implements Observer<FileUploadResult> {
    public final SingleEmitter emitter;

    public AvatarUploadObserver(FirestoreCoreHandler handler, SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(FileUploadResult fileUploadResult) {
        // A null or empty URL leaves the avatar untouched and publishes no UserMetaUpdated event.
        if (fileUploadResult.url != null && !fileUploadResult.url.isEmpty()) {
            ChatSDK.currentUser().setAvatarURL(fileUploadResult.url);
            ChatSDK.currentUser().update();
            ((FirestoreEventHandler) ChatSDK.events()).eventSubject.onNext(new NetworkEvent(EventType.UserMetaUpdated, null, null, ChatSDK.currentUser()));
        }
    }

    @Override
    public void onError(Throwable e) {
        // The failure is logged, not propagated; the Single still succeeds with the current user.
        ChatSDK.logError(e);
        emitter.onSuccess(ChatSDK.currentUser());
    }

    @Override
    public void onComplete() {
        emitter.onSuccess(ChatSDK.currentUser());
    }
}
