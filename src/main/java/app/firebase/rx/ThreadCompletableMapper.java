package app.firebase.rx;

import app.firebase.rx.tasks.ThreadDeleteTask;

import co.weldania.core.dao.Thread;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Shared stateless mapper. It turns each Thread into a Completable that runs ThreadDeleteTask on a
 * new wrapper, subscribed with Schedulers.io().
 */
public final class ThreadCompletableMapper implements Function {
    public static final ThreadCompletableMapper instance = new ThreadCompletableMapper();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object object) {
        FirestoreThreadWrapper firestoreThreadWrapper = new FirestoreThreadWrapper((Thread) object);
        return Completable.create(new ThreadDeleteTask(firestoreThreadWrapper)).subscribeOn(Schedulers.io());
    }
}
