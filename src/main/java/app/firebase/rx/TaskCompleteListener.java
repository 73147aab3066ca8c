/*
 * Receives a Play services Task completion and passes the task, with the Single's emitter, to
 * AuthResultRunnable on AsyncTask's shared background executor, so the callback thread is released
 * at once.
 */
package app.firebase.rx;

import android.os.AsyncTask;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

public final class TaskCompleteListener implements OnCompleteListener {
        public final SingleEmitter emitter;
        @Override
        public final void onComplete(Task task) {
            AsyncTask.execute(new AuthResultRunnable(task, emitter));
        }
        public TaskCompleteListener(final SingleEmitter emitter) {
            this.emitter = emitter;
        }
    }
