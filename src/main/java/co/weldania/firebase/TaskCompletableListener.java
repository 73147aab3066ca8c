package co.weldania.firebase;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

/**
 * Bridges a Firestore Task to a CompletableEmitter: a failure forwards task.getException() and a
 * success completes.
 */
public class TaskCompletableListener implements OnCompleteListener<Void> {
    public final CompletableEmitter emitter;

    public TaskCompletableListener(CompletableEmitter completableEmitter) {
        this.emitter = completableEmitter;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            emitter.onError(task.getException());
        } else {
            emitter.onComplete();
        }
    }
}
