/*
 * Writes thread membership for a list of users in one Firestore batch, as an RxJava completable.
 * For each user it merges a status into the thread's users collection and an invitedBy entry into
 * the user's threads collection, with the values chosen by type. It then commits and hands the
 * outcome to ThreadMembersWriteListener together with the handler, emitter, thread and users.
 */
package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirebasePaths;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.firebase.FirestoreThreadHandler;
import co.weldania.firebase.ThreadMembersWriteListener;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.SetOptions;
import com.google.firebase.firestore.WriteBatch;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class ThreadMembersUpdater implements CompletableOnSubscribe {

    public final FirestoreThreadHandler handler;

    public final List users;

    public final Thread thread;

    public final int type;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        List<User> list = this.users;
        Objects.requireNonNull(this.handler);
        FirebaseFirestore firestore = FirebasePaths.firestore();
        new ArrayList();
        // A single batch makes the two writes for every user commit together or not at all.
        WriteBatch batch = firestore.batch();
        for (User user : list) {
            // Each user gets one document under the thread, keyed by the user's ID, and one under
            // the user, keyed by the thread's ID.
            DocumentReference threadUserDocument = FirebasePaths.threadUsersRef(thread.entityID).document(user.entityID);
            DocumentReference userThreadDocument = FirebasePaths.userThreadsRef(user.entityID).document(thread.entityID);
            HashMap threadUserValues = new HashMap();
            HashMap userThreadValues = new HashMap();
            // Type 1 marks a user as owner when its entityID equals the thread's creatorEntityId, otherwise as member,
            // and records the current user under invitedBy. Type 2 writes nulls, which Firestore
            // stores as null values rather than removing the fields.
            if (type == 1) {
                // Example: with creatorEntityId u1, users u1 and u2 get the statuses owner and
                // member.
                threadUserValues.put("status", user.entityID.equals(thread.creatorEntityId) ? "owner" : "member");
                userThreadValues.put("invitedBy", ChatSDK.currentUser().entityID);
            } else if (type == 2) {
                threadUserValues.put("status", null);
                userThreadValues.put("invitedBy", null);
            }
            // SetOptions.merge keeps the other fields in these documents. A type other than 1 or 2
            // writes empty maps, which only make sure the documents exist.
            batch.set(threadUserDocument, threadUserValues, SetOptions.merge());
            batch.set(userThreadDocument, userThreadValues, SetOptions.merge());
        }
        Task<Void> commit = batch.commit();
        commit.addOnCompleteListener(new ThreadMembersWriteListener(this.handler, emitter, thread, list));
    }

    public ThreadMembersUpdater(FirestoreThreadHandler firestoreThreadHandler, List list, Thread thread, int type) {
        this.handler = firestoreThreadHandler;
        this.users = list;
        this.thread = thread;
        this.type = type;
    }
}
