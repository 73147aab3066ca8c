// Stand-in for Firestore's CollectionReference: a path to a collection in the in-memory store.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), null, Direction.ASCENDING, 0);
    }

    /** A new document with an automatic id. */
    public DocumentReference document() {
        return document(firestore.newId());
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, path + "/" + id);
    }

    @Override
    public String toString() {
        return "CollectionReference(" + path + ")";
    }
}
