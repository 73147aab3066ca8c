package co.weldania.firebase;

import io.reactivex.Observable;
import co.weldania.core.session.ChatSDK;
import co.weldania.core.dao.DaoCore;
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

import app.firebase.rx.MessageAddedConsumer;
import app.firebase.rx.ThreadChangeObserver;
import app.firebase.rx.ThreadFlagsObserver;
import app.firebase.rx.ThreadUsersObserver;
import app.firebase.rx.UserChangeConsumer;
import app.firebase.rx.sources.ThreadFlagsSource;
import app.firebase.rx.sources.ThreadMessagesSource;
import app.firebase.rx.sources.ThreadMetaSource;
import app.firebase.rx.sources.ThreadUsersSource;

import timber.log.Timber;

/**
 * Follows the same add and remove flow as the user-bound listener, but adds no user to the thread
 * and does not null-check the changed document.
 */
public class PublicThreadsListener implements EventListener {
    public final FirestoreEventHandler handler;

    public PublicThreadsListener(FirestoreEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onEvent(Object snapshot, FirebaseFirestoreException exception) {
        QuerySnapshot querySnapshot = (QuerySnapshot) snapshot;
        // A snapshot delivered with an exception is ignored, and no event is published for it.
        if (exception == null) {
            for (DocumentChange documentChange : querySnapshot.getDocumentChanges()) {
                // 0 = ADDED, 2 = REMOVED
                int changeType = documentChange.getType().ordinal();
                // Modified documents match neither branch and are ignored.
                if (changeType == 0) {
                    // getDocument() is used directly here, with no null check, for both added and
                    // removed changes.
                    FirestoreThreadWrapper firestoreThreadWrapper = new FirestoreThreadWrapper(documentChange.getDocument().getId());
                    // Every watch below is given a CrashReportingObserver built on the handler's
                    // disposables.
                    Observable.create(new ThreadMessagesSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new ThreadChangeObserver(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                    Observable.create(new ThreadUsersSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new ThreadUsersObserver(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                    firestoreThreadWrapper.observeMessages().doOnNext(new MessageAddedConsumer(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                    Observable.create(new ThreadFlagsSource(firestoreThreadWrapper)).doOnNext(new ThreadFlagsObserver(this)).subscribe(new CrashReportingObserver(this.handler.disposables));
                    Observable.create(new ThreadMetaSource(firestoreThreadWrapper)).subscribeOn(Schedulers.io()).doOnNext(new UserChangeConsumer(this, firestoreThreadWrapper)).subscribe(new CrashReportingObserver(this.handler.disposables));
                    // ThreadAdded is published as soon as the watches are subscribed, before any
                    // of them delivers data.
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadAdded, firestoreThreadWrapper.thread));
                } else if (changeType == 2) {
                    String id = documentChange.getDocument().getId();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Message StorageManager : entityId = ");
                    sb.append(id);
                    sb.append("class =");
                    sb.append(co.weldania.core.dao.Thread.class.getSimpleName());
                    Timber.d(sb.toString(), new Object[0]);
                    // A thread that is missing locally is created under the removed ID, so the
                    // event below always has a Thread to carry.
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
                    // Clearing the thread document's listeners drops its key, so the second call
                    // with a new reference to the same ID finds nothing left.
                    FirestoreDocumentReferenceManager.getInstance().removeListeners(FirebasePaths.threadRef(thread.entityID));
                    DocumentReference reference = FirebasePaths.threadRef(thread.entityID);
                    FirestoreDocumentReferenceManager.getInstance().removeListeners(reference);
                    ChatSDK.onThreadRemoved();
                    // Listeners are gone and onThreadRemoved has run before ThreadRemoved reaches
                    // subscribers.
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadRemoved, thread));
                }
            }
        }
    }
}
