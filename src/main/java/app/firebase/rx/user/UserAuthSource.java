package app.firebase.rx.user;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.Map;

/**
 * Reads the user's document once and copies its meta values (the avatar URL) into the local user. A user
 * with no document yet completes unchanged.
 */
public final class UserAuthSource implements CompletableOnSubscribe {
    public final FirestoreUserWrapper wrapper;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        FirebasePaths.userRef(wrapper.user.entityID).get().addOnCompleteListener(task -> {
            if (!task.isSuccessful()) {
                emitter.onError(task.getException());
                return;
            }
            DocumentSnapshot snapshot = task.getResult();
            if (snapshot.exists()) {
                Object meta = snapshot.get("meta");
                if (meta instanceof Map && ((Map) meta).get("avatarURL") instanceof String) {
                    wrapper.user.setAvatarURL((String) ((Map) meta).get("avatarURL"));
                }
                wrapper.user.update();
            }
            emitter.onComplete();
        });
    }

    public UserAuthSource(FirestoreUserWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
