package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.SingleEmitter;

/**
 * Reads the thread document once and yields its "deleted" field as a Long. The wrapper argument is
 * not kept.
 */
public class ThreadDeletedFlagListener implements OnCompleteListener<DocumentSnapshot> {
    public final SingleEmitter emitter;

    public ThreadDeletedFlagListener(FirestoreThreadWrapper wrapper, SingleEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete(@NonNull Task<DocumentSnapshot> task) {
        if (task.isSuccessful()) {
            DocumentSnapshot result = task.getResult();

            // A failed task or a missing document leaves the emitter untouched.
            if (result != null && result.exists()) {
                // -1 when the thread has no "deleted" field
                if (result.get("deleted") != null) {
                    this.emitter.onSuccess((Long)result.get("deleted"));
                } else {
                    Long notDeleted = -1L;
                    this.emitter.onSuccess(notDeleted);
                }
            }
        }

    }
}
