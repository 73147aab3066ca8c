package co.weldania.firebase.wrappers;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.DaoCore;

import com.google.firebase.Timestamp;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import io.reactivex.ObservableEmitter;

import java.util.Date;
import java.util.Map;

/**
 * Listener for the thread document. It copies the fields of the "details" map into the local
 * thread, saves the thread, then notifies observers.
 */
public class ThreadDetailsListener implements EventListener {
    public final FirestoreThreadWrapper wrapper;
    public final ObservableEmitter emitter;

    public ThreadDetailsListener(FirestoreThreadWrapper wrapper, ObservableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {
        DocumentSnapshot snapshot = (DocumentSnapshot)value;
        // Errors, null snapshots and documents that no longer exist are dropped, and the emitter
        // is not reached.
        if (e == null && snapshot != null && snapshot.exists()) {
            if (snapshot.get("details") != null) {
                Map map = (Map)snapshot.get("details");
                if (map != null) {
                    // The creation date may be stored as a long, a double or a Timestamp
                    if (map.containsKey("creation-date")) {
                        if (map.get("creation-date") instanceof Long) {
                            Long creationDate = (Long) map.get("creation-date");
                            // Zero or negative values are ignored, so an unset 0 never replaces
                            // the existing date.
                            if (creationDate != null && creationDate > 0L) {
                                wrapper.thread.creationDate = new Date(creationDate.longValue());
                            }
                        } else if (map.get("creation-date") instanceof Double) {
                            Double creationDate = (Double) map.get("creation-date");
                            if (creationDate != null && creationDate > 0.0) {
                                // Fractional milliseconds are cut off, e.g. 1500000000000.9
                                // becomes 1500000000000.
                                wrapper.thread.creationDate = new Date(creationDate.longValue());
                            }
                        } else if (map.get("creation-date") instanceof Timestamp) {
                            Timestamp timestamp = (Timestamp) map.get("creation-date");
                            if (timestamp != null) {
                                wrapper.thread.creationDate = new Date(timestamp.toDate().getTime());
                            }
                        }
                    }
                    // A non-String value here throws ClassCastException.
                    String creatorEntityId = (String) map.get("creator-entity-id");
                    if (creatorEntityId != null) {
                        wrapper.thread.creatorEntityId = creatorEntityId;
                    }
                    // "type_v4" wins; otherwise a non-zero legacy "type" maps to 4
                    long type = 1;
                    if (map.containsKey("type_v4") && map.get("type_v4") != null) {
                        // The value must be stored as a whole number; a Double here throws
                        // ClassCastException.
                        type = (Long) map.get("type_v4");
                    } else if (map.containsKey("type") && map.get("type") != null
                            && ((Long) map.get("type")).longValue() != 0) {
                        // Examples: legacy type 2 gives 4, while type 0 or no type key keeps 1.
                        type = 4;
                    }
                    // The narrowing cast keeps only the low 32 bits of the stored value.
                    wrapper.thread.type = (int) type;
                    // An empty name leaves the current local name in place.
                    if (map.containsKey("name") && map.get("name") != null && !map.get("name").equals("")) {
                        wrapper.thread.name = (String) map.get("name");
                    }
                    // A null image URL leaves the current local value in place.
                    if (map.get("image-url") != null) {
                        wrapper.thread.imageUrl = (String) map.get("image-url");
                    }
                    if (map.get("creator-entity-id") != null) {
                        wrapper.thread.creatorEntityId = (String) map.get("creator-entity-id");
                    }
                    // The thread is saved before observers are notified, so they read the stored
                    // values.
                    DaoCore.updateEntity(wrapper.thread);
                }
            }

            // This runs even when "details" is absent, so every existing snapshot notifies
            // observers.
            ChatSDK.notifyThreadUpdated();
            co.weldania.core.dao.Thread thread = this.wrapper.thread;
            emitter.onNext(thread);
        }

    }
}
