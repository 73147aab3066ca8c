/*
 * Adds users to a thread as an RxJava single. It saves the thread document, then writes membership
 * entries for the users, and emits the thread on success or the first error otherwise.
 */
package app.firebase.rx;

import app.firebase.rx.tasks.ThreadSaveTask;

import co.weldania.core.dao.Thread;
import co.weldania.firebase.FirestoreThreadHandler;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import io.reactivex.Completable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Objects;

public final class ThreadAddMembersOnSubscribe implements SingleOnSubscribe {

    public final FirestoreThreadHandler handler;

    public final Thread thread;

    public final List users;

    @Override // io.reactivex.SingleOnSubscribe
    public final void subscribe(SingleEmitter emitter) {
        Objects.requireNonNull(this.handler);
        FirestoreThreadWrapper firestoreThreadWrapper = new FirestoreThreadWrapper(thread);
        // andThen subscribes to the membership writes only after the save completes, so a failed
        // save skips them.
        Completable saveCompletable = Completable.create(new ThreadSaveTask(firestoreThreadWrapper)).subscribeOn(Schedulers.io());
        // Type 1 makes ThreadMembersUpdater write an owner or member status and an invitedBy value
        // for each user.
        Completable membersCompletable = Completable.create(new ThreadMembersUpdater(this.handler, this.users, thread, 1)).subscribeOn(Schedulers.io());
        // ThreadEmitAction is built around the emitter and this same thread, and runs only when
        // both steps complete.
        ThreadEmitAction threadEmitAction = new ThreadEmitAction(emitter, thread);
        SingleErrorConsumer singleErrorConsumer = new SingleErrorConsumer(emitter);
        saveCompletable.andThen(membersCompletable).subscribe(threadEmitAction, singleErrorConsumer);
    }

    public ThreadAddMembersOnSubscribe(FirestoreThreadHandler firestoreThreadHandler, Thread thread, List list) {
        this.handler = firestoreThreadHandler;
        this.thread = thread;
        this.users = list;
    }
}
