package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

/**
 * Completes when the task succeeds and passes on the task's exception otherwise. The wrapper
 * argument is not kept.
 */
public class ThreadDeleteListener implements OnCompleteListener<Void> {
    public final CompletableEmitter emitter;

    public ThreadDeleteListener(FirestoreThreadWrapper wrapper, CompletableEmitter emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            this.emitter.onError(task.getException());
        } else {
            this.emitter.onComplete();
        }

    }
}
