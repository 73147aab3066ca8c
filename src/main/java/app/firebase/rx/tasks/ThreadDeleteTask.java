package app.firebase.rx.tasks;

import co.weldania.core.dao.Thread;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.ThreadDeleteListener;

import com.google.firebase.firestore.SetOptions;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.HashMap;

/**
 * Deletes a thread: marks it deleted locally and stamps "deleted" (the time, as ThreadDeletedFlagListener
 * reads it) on its document. A new message clears the local mark again. Completes once written.
 */
public final class ThreadDeleteTask implements CompletableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        Thread thread = wrapper.thread;
        thread.deleted = true;
        thread.update();
        HashMap<String, Object> values = new HashMap<>();
        values.put("deleted", System.currentTimeMillis());
        FirebasePaths.threadRef(thread.entityID).set(values, SetOptions.merge()).addOnCompleteListener(new ThreadDeleteListener(wrapper, emitter));
    }

    public ThreadDeleteTask(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
