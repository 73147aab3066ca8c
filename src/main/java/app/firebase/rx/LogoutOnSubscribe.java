/*
 * Logs the current user out as an RxJava completable in three stages. It stops Firestore listening
 * and removes listeners for the user's paths and for each known thread, then clears every
 * registration left in the collection and document listener managers. Last it builds a completable
 * that runs the last-seen, avatar-upload and user-fetch sources, then saves the user and deletes
 * its online document, or else fires the offline hook. The emitter is reached only through
 * UserLogoutAction or the error path on that final completable.
 */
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

public final class LogoutOnSubscribe implements CompletableOnSubscribe {

    public final FirebaseAuthenticationHandler authHandler;

    @Override // io.reactivex.CompletableOnSubscribe
    public final void subscribe(CompletableEmitter emitter) {
        Completable completable;
        // A null handler throws here, before any teardown starts.
        Objects.requireNonNull(this.authHandler);
        // Captured before teardown and handed to UserLogoutAction at the end. A current user is
        // required, because its entityID is read without a null check.
        User user = ChatSDK.currentUser();
        String userEntityId = user.entityID;
        FirestoreEventHandler firestoreEventHandler = FirestoreEventHandler.getInstance();
        // The event handler is flagged as not listening before its listeners are torn down.
        firestoreEventHandler.listening = false;
        DaoCore.fetchEntityWithEntityID(User.class, userEntityId);
        // Listeners on the user's thread list, the public thread list and the user's followers and
        // follows collections are removed by reference before the per-thread pass.
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.userThreadsRef(userEntityId));
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.publicThreadsRef());
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.userRef(userEntityId).collection("followers"));
        FirestoreCollectionReferenceManager.getInstance().removeListeners(FirebasePaths.userRef(userEntityId).collection("follows"));

        // getThreads is reached through a cast to AbstractThreadHandler, so any other
        // ThreadHandler type throws ClassCastException before the per-thread pass.
        ThreadHandler threadHandler = ChatSDK.thread();
        // Each thread from getThreads(255) has its document and two collections passed to the managers one
        // by one, before the full sweeps below.
        Iterator<Thread> it = ((AbstractThreadHandler) threadHandler).getThreads(255).iterator();
        while (it.hasNext()) {
            Thread thread = it.next();
            FirestoreDocumentReferenceManager.getInstance().removeListeners(FirebasePaths.threadRef(thread.entityID));
            DocumentReference documentReference = FirebasePaths.threadRef(thread.entityID);
            FirestoreDocumentReferenceManager.getInstance().removeListeners(documentReference);
            CollectionReference messagesReference = FirebasePaths.threadMessagesRef(thread.entityID);
            FirestoreCollectionReferenceManager.getInstance().removeListeners(messagesReference);
            CollectionReference usersReference = FirebasePaths.threadUsersRef(thread.entityID);
            FirestoreCollectionReferenceManager.getInstance().removeListeners(usersReference);
        }
        // This runs after the per-thread loop, so that loop still runs with the handler's
        // disposables in place.
        firestoreEventHandler.disposables.dispose();

        // Drop every listener registration still held by the collection manager
        FirestoreCollectionReferenceManager firestoreCollectionReferenceManager = FirestoreCollectionReferenceManager.getInstance();
        // The manager is locked while its map is walked, so other synchronized code on it can't
        // change the map during the loop. Afterwards the map is emptied, so no registration
        // survives into a later login.
        synchronized (firestoreCollectionReferenceManager) {
            Iterator<List<FirestoreCollectionReferenceManager.Value>> registrationLists = firestoreCollectionReferenceManager.listeners.values().iterator();
            while (registrationLists.hasNext()) {
                Iterator<FirestoreCollectionReferenceManager.Value> registrations = registrationLists.next().iterator();
                while (registrations.hasNext()) {
                    ListenerRegistration listenerRegistration = registrations.next().registration;
                    // Entries without a registration are skipped here, but the clear below still
                    // drops them.
                    if (listenerRegistration != null)
                        listenerRegistration.remove();
                }
            }
            // The map is cleared only after both loops finish, because clearing it while its
            // values view is being iterated would break the iteration.
            firestoreCollectionReferenceManager.listeners.clear();
        }

        // Same for the document manager
        FirestoreDocumentReferenceManager firestoreDocumentReferenceManager = FirestoreDocumentReferenceManager.getInstance();
        synchronized (firestoreDocumentReferenceManager) {
            Iterator<List<FirestoreDocumentReferenceManager.Value>> documentRegistrationLists = firestoreDocumentReferenceManager.listeners.values().iterator();
            while (documentRegistrationLists.hasNext()) {
                Iterator<FirestoreDocumentReferenceManager.Value> documentRegistrations = documentRegistrationLists.next().iterator();
                while (documentRegistrations.hasNext()) {
                    ListenerRegistration documentRegistration = documentRegistrations.next().registration;
                    if (documentRegistration != null)
                        documentRegistration.remove();
                }
            }
            firestoreDocumentReferenceManager.listeners.clear();
        }

        // The cast requires the core handler to be a FirestoreCoreHandler. Any other type throws
        // ClassCastException here, after teardown has already run.
        FirestoreCoreHandler firestoreCoreHandler = (FirestoreCoreHandler) ChatSDK.getCoreHandler();
        Objects.requireNonNull(firestoreCoreHandler);
        // Read again after teardown. The chain runs only for a non-null user whose entityID is not
        // empty.
        User currentUser = ChatSDK.currentUser();
        if (currentUser != null && StringUtils.isNotEmpty(currentUser.entityID)) {
            Completable lastSeenCompletable = Completable.create(UserLastSeenSource.INSTANCE);

            Single<User> avatarUploadSingle = Single.create(new UserAvatarUploadSource(firestoreCoreHandler));
            // flatMapCompletable runs UserFetchMapper's completable on the user emitted by the
            // avatar-upload single, so a failed upload skips it.
            Completable userFetchCompletable = avatarUploadSingle.flatMapCompletable(UserFetchMapper.instance);
            Scheduler scheduler = Schedulers.io();
            // lastSeenCompletable is combined through andThen with the single from UserAvatarUploadSource
            // mapped by UserFetchMapper, and each part is subscribed with Schedulers.io().
            Completable sessionCompletable = lastSeenCompletable.andThen(userFetchCompletable.subscribeOn(scheduler)).subscribeOn(scheduler);

            // The user saved here comes from the core handler, not from the user captured before
            // teardown.
            User coreUser = firestoreCoreHandler.currentUser();
            FirestoreUserWrapper firestoreUserWrapper = new FirestoreUserWrapper(coreUser);
            Completable saveCompletable = Completable.create(new UserSaveTask(firestoreUserWrapper)).subscribeOn(scheduler);

            // The online document is keyed by the wrapped user's entityID and is deleted alongside
            // the save.
            DocumentReference presenceReference = FirebasePaths.onlineRef(firestoreUserWrapper.user.entityID);
            Completable deleteCompletable = Completable.create(new DocumentDeleteTask(presenceReference)).subscribeOn(scheduler);

            // Completable.merge subscribes to the save and the delete together. It
            // completes once both have completed and fails on the first error.
            List<Completable> completables = Arrays.asList(saveCompletable, deleteCompletable);
            Objects.requireNonNull(completables, "sources is null");
            Completable saveAndDeleteCompletable = Completable.merge(completables);
            // The merged save and delete start only after the session chain completes, and an
            // error in that chain skips them.
            completable = sessionCompletable.andThen(saveAndDeleteCompletable);
        } else {
            // The SetUserOffline hook fires only when a hook handler exists, and Completable.complete()
            // becomes the result.
            if (ChatSDK.getHookHandler() != null) {
                ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("SetUserOffline", null);
            }
            // With no usable user there is nothing to write, so an already completed completable
            // still sends logout through UserLogoutAction.
            completable = Completable.complete();
        }
        // UserLogoutAction gets the user captured before teardown, not the current one. Any error
        // in the chain goes straight to emitter.onError and skips UserLogoutAction.
        completable.subscribe(new UserLogoutAction(this.authHandler, user, emitter), emitter::onError);
    }

    public LogoutOnSubscribe(FirebaseAuthenticationHandler firebaseAuthenticationHandler) {
        this.authHandler = firebaseAuthenticationHandler;
    }
}
