// Stand-in for Firestore's DocumentReference: a path to one document in the in-memory store.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public String getPath() {
        return path;
    }

    public CollectionReference collection(String name) {
        return new CollectionReference(firestore, path + "/" + name);
    }

    public Task<Void> set(Object data) {
        return write((Map<String, Object>) data, false);
    }

    public Task<Void> set(Object data, SetOptions options) {
        return write((Map<String, Object>) data, options == SetOptions.MERGE);
    }

    public Task<Void> delete() {
        return write(null, false);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(new DocumentSnapshot(this, firestore.read(path)));
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.watch(firestore.new DocumentWatch(this, listener));
    }

    private Task<Void> write(Map<String, Object> data, boolean merge) {
        firestore.apply(Collections.singletonList(new FirebaseFirestore.Write(path, data, merge)));
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "DocumentReference(" + path + ")";
    }
}
