package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;

import io.reactivex.SingleEmitter;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Reads the thread document once and yields its "deleted" field as a Long. The wrapper argument is
 * not kept.
 */
public class FirestoreThreadWrapper$9 implements OnCompleteListener<DocumentSnapshot> {
    public final SingleEmitter emitter;

    public FirestoreThreadWrapper$9(FirestoreThreadWrapper wrapper, SingleEmitter emitter) {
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
                    ((SingleCreate.Emitter) this.emitter).b((Long)result.get("deleted"));
                } else {
                    Long notDeleted = -1L;
                    ((SingleCreate.Emitter) this.emitter).b(notDeleted);
                }
            }
        }

    }
}
