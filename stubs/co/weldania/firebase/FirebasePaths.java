// Stand-in for the chat SDK (co.weldania, vendored and not served): where the chat's data lives in Firestore.
package co.weldania.firebase;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;

public class FirebasePaths {
    public static FirebaseFirestore firestore() {
        return FirebaseFirestore.getInstance();
    }

    /** Every message sent, also kept outside its thread for the support desk. */
    public static CollectionReference messagesRef() {
        return firestore().collection("messages");
    }

    public static DocumentReference userRef(String uid) {
        return firestore().collection("users").document(uid);
    }

    /** The threads the user is a member of. */
    public static CollectionReference userThreadsRef(String uid) {
        return userRef(uid).collection("threads");
    }

    public static DocumentReference threadRef(String threadId) {
        return firestore().collection("threads").document(threadId);
    }

    public static CollectionReference threadMessagesRef(String threadId) {
        return threadRef(threadId).collection("messages");
    }

    public static CollectionReference threadUsersRef(String threadId) {
        return threadRef(threadId).collection("users");
    }

    public static CollectionReference publicThreadsRef() {
        return firestore().collection("public-threads");
    }

    /** The user's presence document, there while the user is online. */
    public static DocumentReference onlineRef(String uid) {
        return firestore().collection("online").document(uid);
    }
}
