// Stand-in for FirebaseStorage (firebase-storage is not served): files kept in memory by path. Download
// URLs point at the host named by the system property "firebase.storage.host" (this machine by default).
package com.google.firebase.storage;

import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static FirebaseStorage instance;

    final Map<String, byte[]> files = new HashMap<>();

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    String host() {
        return System.getProperty("firebase.storage.host", "http://localhost:9199");
    }
}
