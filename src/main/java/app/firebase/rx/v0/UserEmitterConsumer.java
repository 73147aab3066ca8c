package app.firebase.rx.v0;

import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Action;

/**
 * Once a thread member is being watched, passes the member's user on to the emitter.
 */
public final class UserEmitterConsumer implements Action {
    public final ObservableEmitter emitter;
    public final FirestoreUserWrapper wrapper;

    @Override // io.reactivex.functions.Action
    public final void run() {
        emitter.onNext(wrapper.user);
    }

    public UserEmitterConsumer(ObservableEmitter emitter, FirestoreUserWrapper wrapper) {
        this.emitter = emitter;
        this.wrapper = wrapper;
    }
}
