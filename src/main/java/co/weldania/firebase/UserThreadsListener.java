package co.weldania.firebase;

import io.reactivex.Observable;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.events.EventType;
import co.weldania.core.events.NetworkEvent;
import co.weldania.core.interfaces.CoreEntity;
import co.weldania.core.utils.CrashReportingObserver;
import co.weldania.firebase.wrappers.FirestoreThreadWrapper;

import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.google.firebase.firestore.QuerySnapshot;

import io.reactivex.schedulers.Schedulers;

import app.firebase.rx.ThreadMetaConsumer;
import app.firebase.rx.ThreadMessagesConsumer;
import app.firebase.rx.ThreadAdminConsumer;
import app.firebase.rx.ThreadUsersConsumer;
import app.firebase.rx.ThreadFlagsConsumer;
import app.firebase.rx.ThreadStatusConsumer;
import app.firebase.rx.sources.ThreadFlagsSource;
import app.firebase.rx.sources.ThreadUsersSource;
import app.firebase.rx.sources.ThreadAdminSource;
import app.firebase.rx.sources.ThreadMessagesSource;
import app.firebase.rx.sources.ThreadMetaSource;

import timber.log.Timber;

/**
 * Handles document changes from a query snapshot for one user. An added document starts watches on
 * that thread, and a removed one tears down its listeners and announces the removal.
 */
public class UserThreadsListener implements EventListener {
    public final FirestoreEventHandler handler;
    public final User user;

    public UserThreadsListener(FirestoreEventHandler handler, User entity) {
        this.handler = handler;
        this.user = entity;
    }

    @Override
    public void onEvent(Object snapshot, FirebaseFirestoreException exception) {
        QuerySnapshot querySnapshot = (QuerySnapshot) snapshot;
        // A snapshot delivered with an exception is ignored entirely, and no event is published.
        if (exception == null) {
            for (DocumentChange documentChange : querySnapshot.getDocumentChanges()) {
                // 0 = ADDED, 2 = REMOVED
                int changeType = documentChange.getType().ordinal();
                // Modified documents match neither branch and produce no event.
                if (changeType == 0) {
                    if (documentChange.getDocument() != null) {
                        // The wrapper is built from the document ID alone, and the user is added
                        // to its thread before any watch starts.
                        FirestoreThreadWrapper firestoreThreadWrapper = new FirestoreThreadWrapper(documentChange.getDocument().getId());
                        firestoreThreadWrapper.thread.addUser(this.user);
                        // Each chain below is given a CrashReportingObserver built on the
                        // handler's disposables, so all the thread watches share that list.
                        Observable.create(new ThreadMessagesSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new ThreadStatusConsumer(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                        Observable.create(new ThreadUsersSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new ThreadUsersConsumer(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                        firestoreThreadWrapper.observeMessages().doOnNext(new ThreadMessagesConsumer(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                        Observable.create(new ThreadFlagsSource(firestoreThreadWrapper)).doOnNext(new ThreadFlagsConsumer(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                        Observable.create(new ThreadMetaSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new ThreadMetaConsumer(this, firestoreThreadWrapper)).subscribe(new CrashReportingObserver(this.handler.disposables));
                        Observable.create(new ThreadAdminSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new ThreadAdminConsumer(this, firestoreThreadWrapper)).subscribe(new CrashReportingObserver(this.handler.disposables));
                        // ThreadAdded is published once the watches are subscribed, without
                        // waiting for any of them to deliver data.
                        this.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadAdded, firestoreThreadWrapper.thread));
                    }
                } else if (changeType == 2 && documentChange.getDocument() != null) {
                    String id = documentChange.getDocument().getId();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Message StorageManager : entityId = ");
                    sb.append(id);
                    sb.append("class =");
                    sb.append(co.weldania.core.dao.Thread.class.getSimpleName());
                    Timber.d(sb.toString(), new Object[0]);
                    // If the removed thread is unknown locally, it is first created under this ID,
                    // so the ThreadRemoved event always carries a Thread.
                    CoreEntity threadEntity = DaoCore.fetchEntityWithEntityID(co.weldania.core.dao.Thread.class, id);
                    Timber.d("Message StorageManager : entity = " + threadEntity);
                    if (threadEntity == null) {
                        CoreEntity newEntity = DaoCore.getEntityForClass(co.weldania.core.dao.Thread.class);
                        if (id instanceof String) {
                            newEntity.setEntityID(id);
                        } else {
                            newEntity.setEntityID(id.toString());
                            Timber.e("ERROR!!! The entity must always be a string");
                        }
                        threadEntity = DaoCore.createEntity(newEntity);
                    }
                    co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) threadEntity;
                    // Removal drops the key, so repeating it with a freshly built reference for
                    // the same ID has no further effect.
                    FirestoreDocumentReferenceManager.getInstance().removeListeners(FirebasePaths.threadRef(thread.entityID));
                    DocumentReference reference = FirebasePaths.threadRef(thread.entityID);
                    FirestoreDocumentReferenceManager.getInstance().removeListeners(reference);
                    ChatSDK.onThreadRemoved();
                    // ThreadRemoved is published only after the thread's document listeners have
                    // been removed and onThreadRemoved has run.
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadRemoved, thread));
                }
            }
        }
    }
}
