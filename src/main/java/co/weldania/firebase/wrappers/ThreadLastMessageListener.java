package co.weldania.firebase.wrappers;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.reactivex.ObservableEmitter;

/**
 * Passes on the unchanged local thread whenever the thread document carries a non-null
 * "lastMessage". Nothing is copied from the snapshot.
 */
public class ThreadLastMessageListener implements EventListener {
    public final FirestoreThreadWrapper wrapper;
    public final ObservableEmitter emitter;

    public ThreadLastMessageListener(FirestoreThreadWrapper wrapper, ObservableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {
        DocumentSnapshot snapshot = (DocumentSnapshot)value;
        // Errors, missing documents and snapshots without "lastMessage" produce nothing.
        if (e == null && snapshot != null && snapshot.exists()) {
            if (snapshot.get("lastMessage") != null) {
                co.weldania.core.dao.Thread thread = this.wrapper.thread;
                emitter.onNext(thread);
            }

        }

    }
}
