package app.firebase.rx.sources;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreCollectionReferenceManager;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.ThreadUsersListener;

import com.google.firebase.firestore.CollectionReference;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Watches the thread's users collection: each user who joins or leaves the thread is emitted.
 */
public final class ThreadMetaSource implements ObservableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        CollectionReference users = FirebasePaths.threadUsersRef(wrapper.thread.entityID);
        FirestoreCollectionReferenceManager.getInstance().addListener(users, users.addSnapshotListener(new ThreadUsersListener(wrapper, emitter)));
    }

    public ThreadMetaSource(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
