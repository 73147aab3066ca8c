package app.firebase.rx.tasks;

import co.weldania.core.dao.User;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.TaskCompletableListener;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import com.google.firebase.firestore.SetOptions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.HashMap;

/**
 * Writes the user's id and meta values (avatar URL, last time online) into its document, merging with what
 * is there, and completes once written.
 */
public final class UserSaveTask implements CompletableOnSubscribe {
    public final FirestoreUserWrapper wrapper;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        User user = wrapper.user;
        HashMap<String, Object> meta = new HashMap<>();
        if (user.getAvatarURL() != null) {
            meta.put("avatarURL", user.getAvatarURL());
        }
        if (user.lastOnline != null) {
            meta.put("lastOnline", user.lastOnline);
        }
        HashMap<String, Object> values = new HashMap<>();
        values.put("uid", user.entityID);
        values.put("meta", meta);
        FirebasePaths.userRef(user.entityID).set(values, SetOptions.merge()).addOnCompleteListener(new TaskCompletableListener(emitter));
    }

    public UserSaveTask(FirestoreUserWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
