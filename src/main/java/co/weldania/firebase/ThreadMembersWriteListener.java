package co.weldania.firebase;

import androidx.annotation.NonNull;

import co.weldania.core.dao.User;
import co.weldania.core.utils.CrashReportingCompletableObserver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

import java.util.List;

/**
 * Completion callback for a Firestore write. On failure, the task's exception goes to emitter. On
 * success, it calls FirestoreEntity.updateDocument for the thread's "users" path and for each user's "threads" path,
 * then completes.
 */
public class ThreadMembersWriteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            emitter.onError(task.getException());
        } else {
            // emitter completes after these calls; anything they report goes to the observer
            // passed in, not to emitter.
            FirestoreEntity.updateDocument("threads", thread.entityID, "users").subscribe(new CrashReportingCompletableObserver());
            // users is a raw List, so any element that is not a User throws ClassCastException
            // here.
            for (User user : (List<User>) users) {
                FirestoreEntity.updateDocument("users", user.entityID, "threads").subscribe(new CrashReportingCompletableObserver());
            }
            emitter.onComplete();
        }
    }

    public final CompletableEmitter emitter;

    public final co.weldania.core.dao.Thread thread;

    public final List users;

    public ThreadMembersWriteListener(FirestoreThreadHandler handler, CompletableEmitter emitter,
            co.weldania.core.dao.Thread thread, List users) {
        this.emitter = emitter;
        this.thread = thread;
        this.users = users;
    }
}
