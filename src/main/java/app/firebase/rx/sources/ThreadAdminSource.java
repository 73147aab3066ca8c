package app.firebase.rx.sources;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreCollectionReferenceManager;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Watches the thread's users collection for members whose entry changed (their "status", owner or member):
 * each such user is emitted. Joins and leaves are ThreadMetaSource's.
 */
public final class ThreadAdminSource implements ObservableOnSubscribe {
    public final FirestoreThreadWrapper wrapper;

    @Override // io.reactivex.ObservableOnSubscribe
    public final void subscribe(ObservableEmitter emitter) {
        CollectionReference users = FirebasePaths.threadUsersRef(wrapper.thread.entityID);
        EventListener<QuerySnapshot> listener = (snapshot, error) -> {
            if (error == null) {
                for (DocumentChange change : snapshot.getDocumentChanges()) {
                    if (change.getType() == DocumentChange.Type.MODIFIED) {
                        emitter.onNext(new FirestoreUserWrapper(change.getDocument()).user);
                    }
                }
            }
        };
        FirestoreCollectionReferenceManager.getInstance().addListener(users, users.addSnapshotListener(listener));
    }

    public ThreadAdminSource(FirestoreThreadWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
