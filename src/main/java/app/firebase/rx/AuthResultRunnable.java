/*
 * Turns a finished auth task into the outcome of an RxJava single: success emits the signed-in
 * user, and anything else emits the task's exception.
 */
package app.firebase.rx;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import io.reactivex.SingleEmitter;

public final class AuthResultRunnable implements Runnable {
    public final Task task;

    public final SingleEmitter emitter;

    @Override // java.lang.Runnable
    public final void run() {
        // Completion is checked as well as success, so a task that has not finished yet takes the
        // error path.
        if (task.isComplete() && task.isSuccessful()) {
            this.emitter.onSuccess(((AuthResult) task.getResult()).getUser());
        } else {
            this.emitter.onError(task.getException());
        }
    }

    public AuthResultRunnable(Task task, SingleEmitter singleEmitter) {
        this.task = task;
        this.emitter = singleEmitter;
    }
}
