/*
 * An RxJava Action that, when run, wraps the stored message in a MessageSendProgress, pushes it to
 * the stored emitter and then completes that emitter. The observable it drives therefore ends
 * right after a single progress item.
 */
package app.firebase.rx;

import co.weldania.core.dao.Message;
import co.weldania.core.types.MessageSendProgress;
import co.weldania.firebase.FirestoreThreadHandler;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

/**
 * Emits exactly one MessageSendProgress for the message, then completes the same emitter.
 */
public final class MessageProgressAction implements Action {
        public final FirestoreThreadHandler handler;
        public final Message message;
        public final ObservableEmitter emitter;
        @Override
        public final void run() {
            MessageSendProgress progress = new MessageSendProgress(message);
            ObservableEmitter createEmitter = emitter;
            // onNext has to come before onComplete, because the emitter drops items sent after it
            // has completed.
            createEmitter.onNext(progress);
            createEmitter.onComplete();
        }
        public MessageProgressAction(final FirestoreThreadHandler handler,
                                     final Message message,
                                     final ObservableEmitter emitter) {
            this.handler = handler;
            this.message = message;
            this.emitter = emitter;
        }
    }
