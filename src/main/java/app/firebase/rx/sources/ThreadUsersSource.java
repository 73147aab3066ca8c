package app.firebase.rx.sources;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.ThreadMetaListener;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Watches the thread document: the thread is emitted each time its meta values are copied in.
 */
public final class ThreadUsersSource implements ObservableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        DocumentReference reference = FirebasePaths.threadRef(wrapper.thread.entityID);
        FirestoreDocumentReferenceManager.getInstance().addListener(reference, reference.addSnapshotListener(new ThreadMetaListener(wrapper, emitter)));
    }

    public ThreadUsersSource(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
