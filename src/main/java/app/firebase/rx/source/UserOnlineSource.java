package app.firebase.rx.source;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.TaskCompletableListener;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.SetOptions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.HashMap;

/**
 * Marks the user online in its document, with the server's time, and completes once written.
 */
public final class UserOnlineSource implements CompletableOnSubscribe {
    public final FirestoreUserWrapper wrapper;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        HashMap<String, Object> values = new HashMap<>();
        values.put("online", true);
        values.put("last-online", FieldValue.serverTimestamp());
        FirebasePaths.userRef(wrapper.user.entityID).set(values, SetOptions.merge()).addOnCompleteListener(new TaskCompletableListener(emitter));
    }

    public UserOnlineSource(FirestoreUserWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
