// Stand-in for the chat SDK (co.weldania, vendored and not served): links a local User to its Firestore documents.
package co.weldania.firebase.wrappers;

import app.firebase.rx.tasks.UserSaveTask;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreDocumentReferenceManager;

import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.QueryDocumentSnapshot;

import io.reactivex.Completable;
import io.reactivex.Observable;

public class FirestoreUserWrapper {
    public User user;

    public FirestoreUserWrapper(User user) {
        this.user = user;
    }

    public FirestoreUserWrapper(FirebaseUser firebaseUser) {
        this(firebaseUser.getUid());
    }

    /** A document of a thread's "users" collection, whose id is the user's. */
    public FirestoreUserWrapper(QueryDocumentSnapshot snapshot) {
        this(snapshot.getId());
    }

    private FirestoreUserWrapper(String uid) {
        User existing = DaoCore.fetchEntityWithEntityID(User.class, uid);
        if (existing == null) {
            existing = DaoCore.getEntityForClass(User.class);
            existing.setEntityID(uid);
            DaoCore.createEntity(existing);
        }
        this.user = existing;
    }

    /** Whether the user is online, each time the presence document changes. */
    public Observable<Boolean> observeOnline() {
        DocumentReference reference = FirebasePaths.onlineRef(user.entityID);
        return Observable.create(emitter -> FirestoreDocumentReferenceManager.getInstance().addListener(reference,
                reference.addSnapshotListener((snapshot, error) -> {
                    if (error != null) {
                        emitter.onError(error);
                    } else {
                        emitter.onNext(snapshot.exists());
                    }
                })));
    }

    /** Saves the user's document. */
    public Completable save() {
        return Completable.create(new UserSaveTask(this));
    }
}
