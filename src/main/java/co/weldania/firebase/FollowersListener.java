package co.weldania.firebase;

import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

/**
 * Turns follower document changes into FollowerAdded or FollowerRemoved events. The events carry
 * no details about which document changed.
 */
public class FollowersListener implements EventListener {
    public final FirestoreEventHandler handler;

    public FollowersListener(FirestoreEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(Object snapshot, FirebaseFirestoreException exception) {
        QuerySnapshot querySnapshot = (QuerySnapshot) snapshot;
        // Snapshots with an exception are ignored, and modified documents produce no event.
        if (exception == null) {
            for (DocumentChange documentChange : querySnapshot.getDocumentChanges()) {
                // 0 = ADDED, 2 = REMOVED
                int changeType = documentChange.getType().ordinal();
                if (changeType == 0) {
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.FollowerAdded));
                } else if (changeType == 2) {
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.FollowerRemoved));
                }
            }
        }
    }
}
