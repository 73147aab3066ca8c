package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

/**
 * Same bridge as MessageWriteListener: a failed Task goes to onError with its exception, a
 * successful one to onComplete; the wrapper is ignored.
 */
public class MessageUpdateListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(@NonNull Task<Void> task) {
        if (!task.isSuccessful()) {
            emitter.onError(task.getException());
        } else {
            emitter.onComplete();
        }
    }

    public final CompletableEmitter emitter;

    public MessageUpdateListener(FirestoreMessageWrapper wrapper, CompletableEmitter emitter) {
        this.emitter = emitter;
    }

}
