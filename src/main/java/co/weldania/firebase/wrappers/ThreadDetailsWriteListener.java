package co.weldania.firebase.wrappers;

import androidx.annotation.NonNull;

import co.weldania.firebase.FirestoreEntity;
import co.weldania.core.utils.CrashReportingCompletableObserver;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.CompletableEmitter;

/**
 * After a successful write, this requests an update of the "details" field of this thread's
 * document in "threads". That update goes to a CrashReportingCompletableObserver, and the emitter
 * then completes.
 */
public class ThreadDetailsWriteListener implements OnCompleteListener<Void> {
    public final FirestoreThreadWrapper wrapper;
    public final CompletableEmitter emitter;

    public ThreadDetailsWriteListener(FirestoreThreadWrapper wrapper, CompletableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onComplete(@NonNull Task<Void> it) {
        if (!it.isSuccessful()) {
            // On failure no follow-up update is requested.
            this.emitter.onError(it.getException());
        } else {
            FirestoreEntity.updateDocument("threads", this.wrapper.thread.entityID, "details").subscribe(new CrashReportingCompletableObserver());
            this.emitter.onComplete();
        }

    }
}
