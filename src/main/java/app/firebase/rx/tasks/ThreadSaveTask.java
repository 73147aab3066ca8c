package app.firebase.rx.tasks;

import co.weldania.core.dao.Thread;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.ThreadDetailsWriteListener;

import com.google.firebase.firestore.SetOptions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.HashMap;

/**
 * Writes the thread's details into its document, the fields ThreadDetailsListener reads back. A thread with
 * no id yet gets a new document id first. Completes once written.
 */
public final class ThreadSaveTask implements CompletableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        Thread thread = wrapper.thread;
        if (thread.entityID == null || thread.entityID.isEmpty()) {
            thread.entityID = FirebasePaths.firestore().collection("threads").document().getId();
            thread.update();
        }
        HashMap<String, Object> details = new HashMap<>();
        if (thread.creationDate != null) {
            details.put("creation-date", thread.creationDate.getTime());
        }
        details.put("creator-entity-id", thread.creatorEntityId);
        details.put("name", thread.name);
        details.put("type_v4", thread.type);
        details.put("image-url", thread.imageUrl);
        HashMap<String, Object> values = new HashMap<>();
        values.put("details", details);
        FirebasePaths.threadRef(thread.entityID).set(values, SetOptions.merge()).addOnCompleteListener(new ThreadDetailsWriteListener(wrapper, emitter));
    }

    public ThreadSaveTask(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
