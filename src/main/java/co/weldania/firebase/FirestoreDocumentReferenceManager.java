/*
 * Mirrors the collection manager for single document references. Registrations are keyed by the
 * reference's toString() value, each key gets its own synchronized list, and removeListeners
 * detaches every non-null registration before deleting the key. hasListeners lets callers check
 * for a key first.
 */
package co.weldania.firebase;

import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class FirestoreDocumentReferenceManager {
    public class Value {
        public ListenerRegistration registration;
        /**
         * Only the registration is kept; the reference matters only as the source of the map key
         * in addListener.
         */
        public Value (DocumentReference query, ListenerRegistration registration) {
            this.registration = registration;
        }
    }

    public static FirestoreDocumentReferenceManager instance = null;

    public static FirestoreDocumentReferenceManager getInstance () {
        if (instance == null) {
            instance = new FirestoreDocumentReferenceManager();
        }
        return instance;
    }

    public HashMap<String, List<Value>> listeners = new HashMap<>();

    public synchronized void addListener (DocumentReference query, ListenerRegistration registration) {
        if (!listeners.containsKey(query.toString())) {
            listeners.put(query.toString(),  Collections.synchronizedList(new ArrayList<>()));
        }
        listeners.get(query.toString()).add(new Value(query, registration));
    }

    /**
     * A key exists only from its first addListener until removeListeners, so true means at least
     * one registration was filed since the last removal.
     */
    public boolean hasListeners (DocumentReference query) {
        List<Value> values = listeners.get(query.toString());
        return (values != null);
    }

    public synchronized void removeListeners (DocumentReference query) {
        boolean hasListeners = hasListeners(query);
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
