package app.firebase.rx.sources;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.ThreadDetailsListener;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Watches the thread document: the thread is emitted each time its details are copied in.
 */
public final class ThreadMessagesSource implements ObservableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        DocumentReference reference = FirebasePaths.threadRef(wrapper.thread.entityID);
        FirestoreDocumentReferenceManager.getInstance().addListener(reference, reference.addSnapshotListener(new ThreadDetailsListener(wrapper, emitter)));
    }

    public ThreadMessagesSource(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
