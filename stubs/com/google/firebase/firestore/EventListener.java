// Stand-in for Firestore's EventListener (firebase-firestore is not served): receives snapshots from the
// in-memory FirebaseFirestore below.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
