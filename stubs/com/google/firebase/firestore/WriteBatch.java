// Stand-in for Firestore's WriteBatch: writes collected and applied to the in-memory store together on commit.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WriteBatch {
    private final FirebaseFirestore firestore;
    private final List<FirebaseFirestore.Write> writes = new ArrayList<>();

    WriteBatch(FirebaseFirestore firestore) {
        this.firestore = firestore;
    }

    public WriteBatch set(DocumentReference reference, Object data, SetOptions options) {
        writes.add(new FirebaseFirestore.Write(reference.getPath(), (Map<String, Object>) data, options == SetOptions.MERGE));
        return this;
    }

    public Task<Void> commit() {
        firestore.apply(writes);
        return Tasks.forResult(null);
    }
}
