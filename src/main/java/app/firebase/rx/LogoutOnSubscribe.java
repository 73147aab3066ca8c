package app.firebase.rx;

import io.reactivex.Single;
import app.firebase.rx.documents.DocumentDeleteTask;
import app.firebase.rx.tasks.UserSaveTask;

import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirebasePaths;
import org.apache.commons.lang3.StringUtils;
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
        User user = ChatSDK.currentUser();
        String str = user.entityID;
        FirestoreEventHandler firestoreEventHandler = FirestoreEventHandler.getInstance();
        firestoreEventHandler.listening = false;
        DaoCore.fetchEntityWithEntityID(User.class, str);
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.userThreadsRef(str));
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.publicThreadsRef());
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.userRef(str).collection("followers"));
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.userRef(str).collection("follows"));

        ThreadHandler threadHandler = ChatSDK.thread();
        int i = ThreadType.Private;
        // Each thread from a(255) has its document and two collections passed to the managers one
        // by one, before the full sweeps below.
        Iterator<Thread> it = ((AbstractThreadHandler) threadHandler).getThreads(255).iterator();
        while (it.hasNext()) {
            Thread thread = it.next();
            FirestoreDocumentReferenceManager.getInstance().removeListeners(FirebasePaths.threadRef(thread.entityID));
            DocumentReference documentReference = FirebasePaths.threadRef(thread.entityID);
            FirestoreDocumentReferenceManager.getInstance().removeListeners(documentReference);
            CollectionReference collectionReference = FirebasePaths.threadMessagesRef(thread.entityID);
            FirestoreCollectionReferenceManager.getInstance().removeListeners(collectionReference);
            CollectionReference collectionReference2 = FirebasePaths.threadUsersRef(thread.entityID);
            FirestoreCollectionReferenceManager.getInstance().removeListeners(collectionReference2);
        }
        firestoreEventHandler.disposables.dispose();

        // Drop every listener registration still held by the collection manager
        FirestoreCollectionReferenceManager firestoreCollectionReferenceManager = FirestoreCollectionReferenceManager.getInstance();
        // Iterating and clearing while holding the manager's monitor keeps code that locks the
        // same object from changing the map mid-sweep. Null registrations are skipped.
        synchronized (firestoreCollectionReferenceManager) {
            Iterator<List<FirestoreCollectionReferenceManager.Value>> it2 = firestoreCollectionReferenceManager.listeners.values().iterator();
            while (it2.hasNext()) {
                Iterator<FirestoreCollectionReferenceManager.Value> it3 = it2.next().iterator();
                while (it3.hasNext()) {
                    ListenerRegistration listenerRegistration = it3.next().registration;
                    if (listenerRegistration != null)
                        listenerRegistration.remove();
                }
            }
            firestoreCollectionReferenceManager.listeners.clear();
        }

        // Same for the document manager
        FirestoreDocumentReferenceManager firestoreDocumentReferenceManager = FirestoreDocumentReferenceManager.getInstance();
        // The same locking rule applies here. After both clears, neither manager holds any
        // registration.
        synchronized (firestoreDocumentReferenceManager) {
            Iterator<List<FirestoreDocumentReferenceManager.Value>> it4 = firestoreDocumentReferenceManager.listeners.values().iterator();
            while (it4.hasNext()) {
                Iterator<FirestoreDocumentReferenceManager.Value> it5 = it4.next().iterator();
                while (it5.hasNext()) {
                    ListenerRegistration listenerRegistration2 = it5.next().registration;
                    if (listenerRegistration2 != null)
                        listenerRegistration2.remove();
                }
            }
            firestoreDocumentReferenceManager.listeners.clear();
        }

        FirestoreCoreHandler firestoreCoreHandler = (FirestoreCoreHandler) ChatSDK.getCoreHandler();
        Objects.requireNonNull(firestoreCoreHandler);
        // Read again after teardown. The chain runs only for a non-null user whose b is not
        // empty.
        User user2 = ChatSDK.currentUser();
        if (user2 != null && StringUtils.isNotEmpty(user2.entityID)) {
            Completable completableCreate = Completable.create(UserLastSeenSource.INSTANCE);

            Single<User> singleCreate = Single.create(new UserAvatarUploadSource(firestoreCoreHandler));
            Completable completableUserDefer = singleCreate.flatMapCompletable(UserFetchMapper.instance);
            Scheduler scheduler = Schedulers.io();
            // completableCreate is combined through c with the single from UserAvatarUploadSource
            // mapped by UserFetchMapper, and each part is subscribed with Schedulers.io().
            Completable sessionCompletable = completableCreate.andThen(completableUserDefer.subscribeOn(scheduler)).subscribeOn(scheduler);

            User user3 = firestoreCoreHandler.currentUser();
            FirestoreUserWrapper firestoreUserWrapper = new FirestoreUserWrapper(user3);
            Completable completableI2 = Completable.create(new UserSaveTask(firestoreUserWrapper)).subscribeOn(scheduler);

            DocumentReference firestoreUserModel = FirebasePaths.onlineRef(firestoreUserWrapper.user.entityID);
            Completable completableI4 = Completable.create(new DocumentDeleteTask(firestoreUserModel)).subscribeOn(scheduler);

            // CompletableMergeIterable subscribes to the save and the delete together. It
            // completes once both have completed and fails on the first error.
            List<Completable> listCompletableI1 = Arrays.asList(completableI2, completableI4);
            Objects.requireNonNull(listCompletableI1, "sources is null");
            Completable completableMergeIterable = Completable.merge(listCompletableI1);
            completable = sessionCompletable.andThen(completableMergeIterable);
        } else {
            // The SetUserOffline hook fires only when a hook handler exists, and Completable.complete()
            // becomes the result.
            if (ChatSDK.getHookHandler() != null) {
                ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("SetUserOffline", null);
            }
            completable = Completable.complete();
        }
        // Both branches end here. Completion runs UserLogoutAction with the user captured at the
        // start, and errors go straight to the emitter.
        completable.subscribe(new UserLogoutAction(firebaseAuthenticationHandler, user, emitter), emitter::onError);
    }

    public LogoutOnSubscribe(FirebaseAuthenticationHandler firebaseAuthenticationHandler) {
        this.authHandler = firebaseAuthenticationHandler;
    }
}
