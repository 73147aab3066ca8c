package app.firebase.rx.sources;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.ThreadLastMessageListener;

import com.google.firebase.firestore.DocumentReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Watches the thread document: the thread is emitted each time it carries a last message.
 */
public final class ThreadFlagsSource implements ObservableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        DocumentReference reference = FirebasePaths.threadRef(wrapper.thread.entityID);
        FirestoreDocumentReferenceManager.getInstance().addListener(reference, reference.addSnapshotListener(new ThreadLastMessageListener(wrapper, emitter)));
    }

    public ThreadFlagsSource(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
