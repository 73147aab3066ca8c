// Stand-in for Firestore's ListenerRegistration: detaches a snapshot listener from the in-memory store.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
