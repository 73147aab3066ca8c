package co.weldania.firebase.wrappers;

import co.weldania.core.session.ChatSDK;
import co.weldania.core.base.AbstractCoreHandler;
import co.weldania.core.dao.User;
import co.weldania.firebase.FirestoreCoreHandler;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.Completable;
import io.reactivex.ObservableEmitter;

import app.firebase.rx.UserObservationSource;
import app.firebase.rx.v0.EmitterErrorConsumer;
import app.firebase.rx.v0.UserEmitterConsumer;

/**
 * Listener for the thread's user list. ADDED users are attached to the thread and then observed
 * through the core handler. REMOVED users are detached and passed straight to the emitter.
 */
public class ThreadUsersListener implements EventListener {
    public final FirestoreThreadWrapper wrapper;
    public final ObservableEmitter emitter;

    public ThreadUsersListener(FirestoreThreadWrapper wrapper, ObservableEmitter emitter) {
        this.wrapper = wrapper;
        this.emitter = emitter;
    }

    @Override
    public void onEvent(Object value, FirebaseFirestoreException e) {
        QuerySnapshot snapshot = (QuerySnapshot)value;
        if (e == null) {
            for (DocumentChange change : snapshot.getDocumentChanges()) {
                switch(change.getType()) {
                case ADDED:
                    FirestoreUserWrapper userWrapper = new FirestoreUserWrapper(change.getDocument());
                    this.wrapper.thread.addUser(userWrapper.user);
                    AbstractCoreHandler handler = ChatSDK.getCoreHandler();
                    User user = userWrapper.user;
                    // The core handler must be a FirestoreCoreHandler; any other handler throws
                    // ClassCastException here.
                    FirestoreCoreHandler coreHandler = (FirestoreCoreHandler) handler;
                    UserObservationSource source = new UserObservationSource(coreHandler, user);
                    Completable completable = Completable.create(source);
                    // For ADDED users this method never reaches the emitter itself. The emitter is
                    // handed to UserEmitterConsumer and EmitterErrorConsumer instead.
                    UserEmitterConsumer onComplete = new UserEmitterConsumer(emitter, userWrapper);
                    completable.subscribe(onComplete, new EmitterErrorConsumer(emitter));
                    break;
                case REMOVED:
                    FirestoreUserWrapper threadUserWrapper = new FirestoreUserWrapper(change.getDocument());
                    this.wrapper.thread.removeUser(threadUserWrapper.user);
                    this.emitter.onNext(threadUserWrapper.user);
                    break;
                // MODIFIED changes are ignored.
                default:
                }
            }
        }

    }
}
