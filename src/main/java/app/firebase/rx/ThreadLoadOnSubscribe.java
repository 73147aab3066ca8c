/*
 * Wraps a local lookup of a thread by entity ID in a single that emits the fetched Thread.
 */
package app.firebase.rx;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class ThreadLoadOnSubscribe implements SingleOnSubscribe {

    public final String threadId;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        Thread thread = DaoCore.fetchEntityWithEntityID(Thread.class, threadId);
        // If the lookup returns null, RxJava 2 turns onSuccess(null) into a NullPointerException
        // error.
        emitter.onSuccess(thread);
    }

    public ThreadLoadOnSubscribe(String threadId) {
        this.threadId = threadId;
    }
}
