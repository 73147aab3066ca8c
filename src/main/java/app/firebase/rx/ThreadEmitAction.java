/*
 * An Action that, when run, calls onSuccess on the stored Single emitter with the thread given at
 * construction. A Single takes only one terminal signal, so later runs on the same emitter are
 * ignored.
 */
package app.firebase.rx;

import io.reactivex.SingleEmitter;
import io.reactivex.functions.Action;

/**
 * Emits the stored thread as the Single's value when run.
 */
public final class ThreadEmitAction implements Action {
        public final SingleEmitter emitter;
        public final co.weldania.core.dao.Thread thread;
        @Override
        public final void run() {
            emitter.onSuccess(thread);
        }
        public ThreadEmitAction(final SingleEmitter emitter,
                                final co.weldania.core.dao.Thread thread) {
            this.emitter = emitter;
            this.thread = thread;
        }
    }
