package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

/**
 * Bridges a Firestore Task to a CompletableEmitter. Failure passes the task's exception to
 * onError; success calls onComplete. The wrapper argument is not kept.
 */
public class MessageWriteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            emitter.onError(task.getException());
        } else {
            emitter.onComplete();
        }
    }

    public final CompletableEmitter emitter;

    public MessageWriteListener(FirestoreMessageWrapper wrapper, CompletableEmitter emitter) {
        this.emitter = emitter;
    }

}
