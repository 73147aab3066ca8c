/*
 * Finishes sign-in for wrapper.user. It saves the local user, then, guarded by the shared
 * listening flag on the FirestoreEventHandler singleton, fires the UserOn hook, strips members
 * from the threads returned by getThreads(4) and registers four snapshot listeners. It then fires
 * UserAuthFinished and starts presence on a separate Completable whose result is not awaited. The
 * emitter is tied only to wrapper.save(), so the caller's Completable ends when that save ends.
 */
package app.firebase.rx;

import co.weldania.core.session.ChatSDK;
import co.weldania.firebase.FirebasePaths;
import org.apache.commons.lang3.StringUtils;
import co.weldania.core.base.AbstractCoreHandler;
import co.weldania.core.base.AbstractThreadHandler;
import co.weldania.core.base.BaseHookHandler;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.handlers.ThreadHandler;
import co.weldania.core.utils.CrashReportingCompletableObserver;
import co.weldania.firebase.FirebaseAuthenticationHandler;
import co.weldania.firebase.FirestoreCollectionReferenceManager;
import co.weldania.firebase.FirestoreCoreHandler;
import co.weldania.firebase.FirestoreEventHandler;
import co.weldania.firebase.UserThreadsListener;
import co.weldania.firebase.PublicThreadsListener;
import co.weldania.firebase.FollowersListener;
import co.weldania.firebase.FollowingListener;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import app.firebase.rx.source.UserOnlineSource;
import app.firebase.rx.write.DocumentWriteSource;

import com.google.firebase.firestore.CollectionReference;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FieldValue;
import com.google.firebase.firestore.ListenerRegistration;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Runs after a user is authenticated. It starts the one-time listeners, fires the hooks, starts
 * presence, and completes the emitter when wrapper.save() finishes.
 */
public final class UserAuthFinishedAction implements Action {
        public final FirebaseAuthenticationHandler handler;
        public final FirestoreUserWrapper wrapper;
        public final CompletableEmitter emitter;
        @Override
        public final void run() {
            // Persists the local user entity before its entityID is read and before the block
            // below looks it up.
            wrapper.user.update();
            FirestoreEventHandler eventHandler = FirestoreEventHandler.getInstance();
            String entityId = wrapper.user.entityID;
            // The flag is set before any listener is added, so a later run of this action while it
            // stays true skips the whole block and adds no duplicate listeners.
            if (!eventHandler.listening) {
                eventHandler.listening = true;
                // Reloads the user by entityID from the local store. This instance, not
                // wrapper.user, goes to the UserOn hook and to UserThreadsListener.
                User user = DaoCore.fetchEntityWithEntityID(User.class, entityId);
                if (ChatSDK.getHookHandler() != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("UserOn_User", user);
                    ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("UserOn", map);
                }
                ThreadHandler threadHandler = ChatSDK.thread();
                // Every thread that the thread handler returns for getThreads(4) has each of its
                // members removed through removeUser before the listeners start.
                for (co.weldania.core.dao.Thread thread : ((AbstractThreadHandler) threadHandler).getThreads(4)) {
                    for (User member : thread.getUsers()) {
                        thread.removeUser(member);
                    }
                }
                // Listens to this user's threads collection. The listener gets the event handler
                // and the reloaded user.
                CollectionReference userReference = FirebasePaths.userThreadsRef(entityId);
                ListenerRegistration userRegistration = userReference.addSnapshotListener(new UserThreadsListener(eventHandler, user));
                // Each listener registration is recorded together with its collection reference in
                // FirestoreCollectionReferenceManager.getInstance().
                FirestoreCollectionReferenceManager.getInstance().addListener(userReference, userRegistration);
                // The public threads listener does not depend on the user and takes only the event
                // handler.
                CollectionReference globalReference = FirebasePaths.publicThreadsRef();
                ListenerRegistration globalRegistration = globalReference.addSnapshotListener(new PublicThreadsListener(eventHandler));
                FirestoreCollectionReferenceManager.getInstance().addListener(globalReference, globalRegistration);
                // followers and follows are subcollections of the user's document, and each one
                // gets its own listener class.
                CollectionReference followersReference = FirebasePaths.userRef(entityId).collection("followers");
                ListenerRegistration followersRegistration = followersReference.addSnapshotListener(new FollowersListener(eventHandler));
                FirestoreCollectionReferenceManager.getInstance().addListener(followersReference, followersRegistration);
                ListenerRegistration followsRegistration = FirebasePaths.userRef(entityId).collection("follows")
                        .addSnapshotListener(new FollowingListener(eventHandler));
                FirestoreCollectionReferenceManager.getInstance().addListener(followersReference, followsRegistration);
            }
            // Unlike UserOn, this hook fires on every call, with wrapper.user under
            // "UserAuthFinished_User".
            if (ChatSDK.getHookHandler() != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("UserAuthFinished_User", wrapper.user);
                ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("UserAuthFinished", map);
            }
            // The cast requires the core handler to be a FirestoreCoreHandler, and throws
            // ClassCastException here otherwise.
            AbstractCoreHandler coreHandler = (FirestoreCoreHandler) ChatSDK.getCoreHandler();
            User currentUser = ChatSDK.currentUser();
            Completable completable;
            // Presence is written only when a current user exists and its b is not empty.
            // Otherwise the SetUserOnline hook fires with a null map and Completable.complete() is used
            // instead.
            if (currentUser != null && StringUtils.isNotEmpty(currentUser.entityID)) {
                // The core handler's currentUser() supplies the user whose online state is
                // written. It is wrapped once, and that wrapper is shared by UserOnlineSource and
                // the presence document.
                User onlineUser = coreHandler.currentUser();
                FirestoreUserWrapper onlineWrapper = new FirestoreUserWrapper(onlineUser);
                UserOnlineSource onlineSource = new UserOnlineSource(onlineWrapper);
                Completable onlineCreate = Completable.create(onlineSource);
                Scheduler scheduler = Schedulers.io();
                Completable onlineCompletable = onlineCreate.subscribeOn(scheduler);
                // Presence document body: time is filled in by the Firestore server when the write
                // lands, and uid is the user's entityID. It is written to the
                // FirebasePaths.onlineRef document for that same id.
                HashMap presence = new HashMap<>();
                presence.put("time", FieldValue.serverTimestamp());
                presence.put("uid", onlineWrapper.user.entityID);
                DocumentReference presenceReference = FirebasePaths.onlineRef(onlineWrapper.user.entityID);
                DocumentWriteSource writeSource = new DocumentWriteSource(presenceReference, presence);
                // Both the online update and the presence write run on Schedulers.io(), and the merge
                // subscribes to them together.
                List sources = Arrays.asList(new Completable[]{onlineCompletable, Completable.create(writeSource).subscribeOn(scheduler)});
                Objects.requireNonNull(sources, "sources is null");
                // merge completes once both sources have completed, and fails with the first error
                // either one reports.
                completable = Completable.merge(sources);
            } else {
                if (ChatSDK.getHookHandler() != null) {
                    ((BaseHookHandler) ChatSDK.getHookHandler()).executeHook("SetUserOnline", null);
                }
                completable = Completable.complete();
            }
            // Presence is not awaited. Its errors go to CrashReportingCompletableObserver and
            // never reach the emitter.
            completable.subscribe(new CrashReportingCompletableObserver());
            // The outer emitter's outcome depends only on wrapper.save().
            wrapper.save().subscribe(emitter::onComplete, error -> emitter.onError(error));
        }
        public UserAuthFinishedAction(final FirebaseAuthenticationHandler handler,
                                      final FirestoreUserWrapper wrapper,
                                      final CompletableEmitter emitter) {
            this.handler = handler;
            this.wrapper = wrapper;
            this.emitter = emitter;
        }
    }
