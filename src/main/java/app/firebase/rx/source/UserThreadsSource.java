package app.firebase.rx.source;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

/**
 * Watches the user's document: each time it changes, its meta values (the avatar URL) are copied into the
 * local user, which is then emitted.
 */
public final class UserThreadsSource implements ObservableOnSubscribe {
    public final FirestoreUserWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        DocumentReference reference = FirebasePaths.userRef(wrapper.user.entityID);
        FirestoreDocumentReferenceManager.getInstance().addListener(reference, reference.addSnapshotListener((snapshot, error) -> {
            if (error != null) {
                emitter.onError(error);
            } else if (snapshot.exists()) {
                Object meta = snapshot.get("meta");
                if (meta instanceof Map && ((Map) meta).get("avatarURL") instanceof String) {
                    wrapper.user.setAvatarURL((String) ((Map) meta).get("avatarURL"));
                }
                wrapper.user.update();
                emitter.onNext(wrapper.user);
            }
        }));
    }

    public UserThreadsSource(FirestoreUserWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
