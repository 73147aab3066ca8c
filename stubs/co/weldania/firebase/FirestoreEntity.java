// Stand-in for the chat SDK (co.weldania, vendored and not served): small writes shared by the Firestore handlers.
package co.weldania.firebase;

import com.google.firebase.firestore.SetOptions;

import io.reactivex.Completable;

public class FirestoreEntity {
    /** Stamps {"updated": {key: server time}} on the document collection/id. */
    public static Completable updateDocument(String collection, String id, String key) {
        return Completable.create(emitter -> FirebasePaths.firestore().collection(collection).document(id)
                .set(new UpdatedTimestampMap(key), SetOptions.merge())
                .addOnCompleteListener(new TaskCompletableListener(emitter)));
    }
}
