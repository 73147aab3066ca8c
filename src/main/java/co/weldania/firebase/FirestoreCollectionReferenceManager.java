/*
 * Tracks Firestore listener registrations per collection reference so they can be detached
 * together. addListener files each registration under the reference's toString() value and creates
 * a synchronized list on first use. removeListeners calls remove() on every non-null registration
 * under that key, then deletes the key. getInstance hands out one shared instance.
 */
package co.weldania.firebase;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FirestoreCollectionReferenceManager {

    public class Value {
        public ListenerRegistration registration;
        public Value (CollectionReference query, ListenerRegistration registration) {
            this.registration = registration;
        }
    }

    public static FirestoreCollectionReferenceManager instance = null;

    public static FirestoreCollectionReferenceManager getInstance () {
        if (instance == null) {
            instance = new FirestoreCollectionReferenceManager();
        }
        return instance;
    }

    public HashMap<String, List<Value>> listeners = new HashMap<>();

    /**
     * Repeated registrations under the same key are all kept, and removeListeners detaches every
     * one of them.
     */
    public synchronized void addListener (CollectionReference query, ListenerRegistration registration) {
        if (!listeners.containsKey(query.toString())) {
            listeners.put(query.toString(),  Collections.synchronizedList(new ArrayList<>()));
        }
        listeners.get(query.toString()).add(new Value(query, registration));
    }

    public synchronized void removeListeners (CollectionReference query) {
        // With no entry for this key nothing happens, so a second call is a no-op.
        boolean hasListeners = listeners.get(query.toString()) != null;
        if (hasListeners) {
            for (Value value : listeners.get(query.toString())) {
                if (value.registration != null) {
                    value.registration.remove();
                }
            }
            listeners.remove(query.toString());
        }
    }
}
