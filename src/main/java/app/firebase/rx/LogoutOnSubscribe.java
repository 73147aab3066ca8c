package app.firebase.rx;

import app.firebase.rx.documents.DocumentDeleteTask;
import app.firebase.rx.tasks.UserSaveTask;

import co.weldania.core.R$string;
import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.base.BaseHookHandler;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.Thread;
import co.weldania.core.dao.User;
import co.weldania.core.handlers.ThreadHandler;
import co.weldania.core.interfaces.ThreadType;
import co.weldania.firebase.FirebaseAuthenticationHandler;
import co.weldania.firebase.FirestoreCollectionReferenceManager;
import co.weldania.firebase.FirestoreCoreHandler;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.FirestoreEventHandler;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Scheduler;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableMergeIterable;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Logout teardown. It detaches the Firestore references for the user and their threads, then runs
 * either the completable chain or the SetUserOffline hook, and finishes through UserLogoutAction.
 */
public final class LogoutOnSubscribe implements CompletableOnSubscribe {

    public final FirebaseAuthenticationHandler authHandler;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        Completable completable;
        FirebaseAuthenticationHandler firebaseAuthenticationHandler = this.authHandler;
        Objects.requireNonNull(firebaseAuthenticationHandler);
        // Captured before teardown and handed to UserLogoutAction at the end. A current user is
        // required, because its b is read without a null check.
        User user = R$string.d();
        String str = user.b;
        FirestoreEventHandler firestoreEventHandler = FirestoreEventHandler.a();
        firestoreEventHandler.c = false;
        DaoCore.d(User.class, str);
        FirestoreCollectionReferenceManager.c().b(R$string.B(str));
        FirestoreCollectionReferenceManager.c().b(R$string.n());
        FirestoreCollectionReferenceManager.c().b(R$string.A(str).collection("followers"));
        FirestoreCollectionReferenceManager.c().b(R$string.A(str).collection("follows"));

        ThreadHandler threadHandler = R$string.t();
        int i = ThreadType.a;
        // Each thread from a(255) has its document and two collections passed to the managers one
        // by one, before the full sweeps below.
        Iterator<Thread> it = ((AbstractThreadHandler) threadHandler).a(255).iterator();
        while (it.hasNext()) {
            Thread thread = it.next();
            FirestoreDocumentReferenceManager.d().c(R$string.w(thread.b));
            DocumentReference documentReference = R$string.w(thread.b);
            FirestoreDocumentReferenceManager.d().c(documentReference);
            R$string.y();
            CollectionReference collectionReference = R$string.u(thread.b);
            FirestoreCollectionReferenceManager.c().b(collectionReference);
            CollectionReference collectionReference2 = R$string.x(thread.b);
            FirestoreCollectionReferenceManager.c().b(collectionReference2);
        }
        R$string.o();
        firestoreEventHandler.d.a();

        // Drop every listener registration still held by the collection manager
        FirestoreCollectionReferenceManager firestoreCollectionReferenceManager = FirestoreCollectionReferenceManager.c();
        // Iterating and clearing while holding the manager's monitor keeps code that locks the
        // same object from changing the map mid-sweep. Null registrations are skipped.
        synchronized (firestoreCollectionReferenceManager) {
            Iterator<List<FirestoreCollectionReferenceManager.Value>> it2 = firestoreCollectionReferenceManager.b.values().iterator();
            while (it2.hasNext()) {
                Iterator<FirestoreCollectionReferenceManager.Value> it3 = it2.next().iterator();
                while (it3.hasNext()) {
                    ListenerRegistration listenerRegistration = it3.next().a;
                    if (listenerRegistration != null)
                        listenerRegistration.remove();
                }
            }
            firestoreCollectionReferenceManager.b.clear();
        }

        // Same for the document manager
        FirestoreDocumentReferenceManager firestoreDocumentReferenceManager = FirestoreDocumentReferenceManager.d();
        // The same locking rule applies here. After both clears, neither manager holds any
        // registration.
        synchronized (firestoreDocumentReferenceManager) {
            Iterator<List<FirestoreDocumentReferenceManager.Value>> it4 = firestoreDocumentReferenceManager.b.values().iterator();
            while (it4.hasNext()) {
                Iterator<FirestoreDocumentReferenceManager.Value> it5 = it4.next().iterator();
                while (it5.hasNext()) {
                    ListenerRegistration listenerRegistration2 = it5.next().a;
                    if (listenerRegistration2 != null)
                        listenerRegistration2.remove();
                }
            }
            firestoreDocumentReferenceManager.b.clear();
        }

        R$string.o();
        FirestoreCoreHandler firestoreCoreHandler = (FirestoreCoreHandler) R$string.c();
        Objects.requireNonNull(firestoreCoreHandler);
        // Read again after teardown. The chain runs only for a non-null user whose b passes
        // R$string.i.
        User user2 = R$string.d();
        if (user2 != null && R$string.i(user2.b)) {
            CompletableCreate completableCreate = new CompletableCreate(UserLastSeenSource.INSTANCE);

            SingleCreate singleCreate = new SingleCreate(new UserAvatarUploadSource(firestoreCoreHandler));
            Completable completableUserDefer = singleCreate.b(UserFetchMapper.instance);
            Scheduler scheduler = Schedulers.a;
            // completableCreate is combined through c with the single from UserAvatarUploadSource
            // mapped by UserFetchMapper, and each part is subscribed with Schedulers.a.
            Completable sessionCompletable = completableCreate.c(completableUserDefer.i(scheduler)).i(scheduler);

            User user3 = firestoreCoreHandler.a();
            FirestoreUserWrapper firestoreUserWrapper = new FirestoreUserWrapper(user3);
            Completable completableI2 = new CompletableCreate(new UserSaveTask(firestoreUserWrapper)).i(scheduler);

            DocumentReference firestoreUserModel = R$string.m(firestoreUserWrapper.a.b);
            Completable completableI4 = new CompletableCreate(new DocumentDeleteTask(firestoreUserModel)).i(scheduler);

            // CompletableMergeIterable subscribes to the save and the delete together. It
            // completes once both have completed and fails on the first error.
            List<Completable> listCompletableI1 = Arrays.asList(completableI2, completableI4);
            Objects.requireNonNull(listCompletableI1, "sources is null");
            CompletableMergeIterable completableMergeIterable = new CompletableMergeIterable(listCompletableI1);
            completable = sessionCompletable.c(completableMergeIterable);
        } else {
            // The SetUserOffline hook fires only when a hook handler exists, and Completable.b()
            // becomes the result.
            if (R$string.h() != null) {
                ((BaseHookHandler) R$string.h()).a("SetUserOffline", null);
            }
            completable = Completable.b();
        }
        // Both branches end here. Completion runs UserLogoutAction with the user captured at the
        // start, and errors go straight to the emitter.
        completable.g(new UserLogoutAction(firebaseAuthenticationHandler, user, emitter), emitter::onError);
    }

    public LogoutOnSubscribe(FirebaseAuthenticationHandler firebaseAuthenticationHandler) {
        this.authHandler = firebaseAuthenticationHandler;
    }
}
