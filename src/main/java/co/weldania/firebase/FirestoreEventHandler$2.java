package co.weldania.firebase;

import co.weldania.core.R$string;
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

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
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
public class FirestoreEventHandler$2 implements EventListener {
    public final FirestoreEventHandler handler;

    public FirestoreEventHandler$2(FirestoreEventHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onEvent(Object obj, FirebaseFirestoreException exception) {
        QuerySnapshot querySnapshot = (QuerySnapshot) obj;
        // A snapshot delivered with an exception is ignored, and no event is published for it.
        if (exception == null) {
            for (DocumentChange documentChange : querySnapshot.getDocumentChanges()) {
                // 0 = ADDED, 2 = REMOVED
                int i = documentChange.getType().ordinal();
                // Modified documents match neither branch and are ignored.
                if (i == 0) {
                    // getDocument() is used directly here, with no null check, for both added and
                    // removed changes.
                    FirestoreThreadWrapper firestoreThreadWrapper = new FirestoreThreadWrapper(documentChange.getDocument().getId());
                    // Every watch below is given a CrashReportingObserver built on the handler's
                    // disposables.
                    new ObservableCreate(new ThreadMessagesSource(firestoreThreadWrapper)).i(Schedulers.a).d(new ThreadChangeObserver(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).b(new CrashReportingObserver(this.handler.disposables));
                    new ObservableCreate(new ThreadUsersSource(firestoreThreadWrapper)).i(Schedulers.a).d(new ThreadUsersObserver(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).b(new CrashReportingObserver(this.handler.disposables));
                    firestoreThreadWrapper.observeMessages().d(new MessageAddedConsumer(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).b(new CrashReportingObserver(this.handler.disposables));
                    new ObservableCreate(new ThreadFlagsSource(firestoreThreadWrapper)).d(new ThreadFlagsObserver(this), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).b(new CrashReportingObserver(this.handler.disposables));
                    new ObservableCreate(new ThreadMetaSource(firestoreThreadWrapper)).i(Schedulers.a).d(new UserChangeConsumer(this, firestoreThreadWrapper), Functions.emptyConsumer(), Functions.EMPTY_ACTION, Functions.EMPTY_ACTION).b(new CrashReportingObserver(this.handler.disposables));
                    // ThreadAdded is published as soon as the watches are subscribed, before any
                    // of them delivers data.
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadAdded, firestoreThreadWrapper.thread));
                } else if (i == 2) {
                    String id = documentChange.getDocument().getId();
                    StringBuilder sb = new StringBuilder();
                    sb.append("Message StorageManager : entityId = ");
                    sb.append(id);
                    sb.append("class =");
                    sb.append(co.weldania.core.dao.Thread.class.getSimpleName());
                    Timber.d.a(sb.toString(), new Object[0]);
                    // A thread that is missing locally is created under the removed ID, so the
                    // event below always has a Thread to carry.
                    CoreEntity e = DaoCore.fetchEntity(co.weldania.core.dao.Thread.class, id);
                    Timber.d.a("Message StorageManager : entity = " + e);
                    if (e == null) {
                        CoreEntity e2 = DaoCore.newEntity(co.weldania.core.dao.Thread.class);
                        if (id instanceof String) {
                            e2.setEntityID(id);
                        } else {
                            e2.setEntityID(id.toString());
                            Timber.d.g("ERROR!!! The entity must always be a string");
                        }
                        e = DaoCore.createEntity(e2);
                    }
                    co.weldania.core.dao.Thread thread = (co.weldania.core.dao.Thread) e;
                    // Clearing the thread document's listeners drops its key, so the second call
                    // with a new reference to the same ID finds nothing left.
                    FirestoreDocumentReferenceManager.getInstance().removeListeners(R$string.threadRef(thread.entityID));
                    DocumentReference reference = R$string.threadRef(thread.entityID);
                    FirestoreDocumentReferenceManager.getInstance().removeListeners(reference);
                    R$string.onThreadRemoved();
                    // Listeners are gone and onThreadRemoved has run before ThreadRemoved reaches
                    // subscribers.
                    this.handler.eventSubject.onNext(new NetworkEvent(EventType.ThreadRemoved, thread));
                }
            }
        }
    }
}
