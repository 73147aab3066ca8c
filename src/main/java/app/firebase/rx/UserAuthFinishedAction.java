package app.firebase.rx;

import co.weldania.core.R$string;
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
import co.weldania.firebase.FirestoreEventHandler$1;
import co.weldania.firebase.FirestoreEventHandler$2;
import co.weldania.firebase.FirestoreEventHandler$3;
import co.weldania.firebase.FirestoreEventHandler$4;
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
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.completable.CompletableMergeIterable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * Runs after a user is authenticated. It starts the one-time listeners, fires the hooks, starts
 * presence, and completes the emitter when wrapper.e() finishes.
 */
public final class UserAuthFinishedAction implements Action {
        public final FirebaseAuthenticationHandler handler;
        public final FirestoreUserWrapper wrapper;
        public final CompletableEmitter emitter;
        @Override
        public final void run() {
            wrapper.a.i();
            FirestoreEventHandler eventHandler = FirestoreEventHandler.a();
            String entityId = wrapper.a.b;
            // Only the first call on this FirestoreEventHandler sets c and runs the block. While c
            // stays true, later calls add no second set of snapshot listeners and fire no second
            // UserOn hook.
            if (!eventHandler.c) {
                eventHandler.c = true;
                User user = DaoCore.d(User.class, entityId);
                if (R$string.h() != null) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("UserOn_User", user);
                    ((BaseHookHandler) R$string.h()).a("UserOn", map);
                }
                ThreadHandler threadHandler = R$string.t();
                for (co.weldania.core.dao.Thread thread : ((AbstractThreadHandler) threadHandler).a(4)) {
                    // The raw cast assumes l() returns an ArrayList whose elements are all User.
                    for (User member : (ArrayList<User>) (ArrayList) thread.l()) {
                        thread.o(member);
                    }
                }
                CollectionReference userReference = R$string.B(entityId);
                ListenerRegistration userRegistration = userReference.addSnapshotListener(new FirestoreEventHandler$1(eventHandler, user));
                // Each listener registration is recorded together with its collection reference in
                // FirestoreCollectionReferenceManager.c().
                FirestoreCollectionReferenceManager.c().a(userReference, userRegistration);
                CollectionReference globalReference = R$string.n();
                ListenerRegistration globalRegistration = globalReference.addSnapshotListener(new FirestoreEventHandler$2(eventHandler));
                FirestoreCollectionReferenceManager.c().a(globalReference, globalRegistration);
                R$string.o();
                CollectionReference followersReference = R$string.A(entityId).collection("followers");
                ListenerRegistration followersRegistration = followersReference.addSnapshotListener(new FirestoreEventHandler$3(eventHandler));
                FirestoreCollectionReferenceManager.c().a(followersReference, followersRegistration);
                ListenerRegistration followsRegistration = R$string.A(entityId).collection("follows")
                        .addSnapshotListener(new FirestoreEventHandler$4(eventHandler));
                FirestoreCollectionReferenceManager.c().a(followersReference, followsRegistration);
            }
            R$string.o();
            // Unlike UserOn, this hook fires on every call, with wrapper.a under
            // "UserAuthFinished_User".
            if (R$string.h() != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("UserAuthFinished_User", wrapper.a);
                ((BaseHookHandler) R$string.h()).a("UserAuthFinished", map);
            }
            AbstractCoreHandler coreHandler = (FirestoreCoreHandler) R$string.c();
            User currentUser = R$string.d();
            Completable completable;
            // Presence is written only when a current user exists and R$string.i accepts its b.
            // Otherwise the SetUserOnline hook fires with a null map and Completable.b() is used
            // instead.
            if (currentUser != null && R$string.i(currentUser.b)) {
                User onlineUser = coreHandler.a();
                FirestoreUserWrapper onlineWrapper = new FirestoreUserWrapper(onlineUser);
                UserOnlineSource onlineSource = new UserOnlineSource(onlineWrapper);
                Completable onlineCreate = new CompletableCreate(onlineSource);
                Scheduler scheduler = Schedulers.a;
                Completable onlineCompletable = onlineCreate.i(scheduler);
                HashMap presence = new HashMap<>();
                // The server timestamp sentinel lets Firestore fill in its own clock rather than
                // the device's.
                presence.put("time", FieldValue.serverTimestamp());
                presence.put("uid", onlineWrapper.a.b);
                DocumentReference presenceReference = R$string.m(onlineWrapper.a.b);
                DocumentWriteSource writeSource = new DocumentWriteSource(presenceReference, presence);
                // Both the online update and the presence write run on Schedulers.a, and the merge
                // subscribes to them together.
                List sources = Arrays.asList(new Completable[]{onlineCompletable, new CompletableCreate(writeSource).i(scheduler)});
                Objects.requireNonNull(sources, "sources is null");
                completable = new CompletableMergeIterable(sources);
            } else {
                if (R$string.h() != null) {
                    ((BaseHookHandler) R$string.h()).a("SetUserOnline", null);
                }
                completable = Completable.b();
            }
            // Presence is fire-and-forget. Its errors reach only CrashReportingCompletableObserver
            // and never this emitter.
            completable.a(new CrashReportingCompletableObserver());
            // The outer emitter's outcome depends only on wrapper.e().
            wrapper.e().subscribe(emitter::onComplete, error -> emitter.onError(error));
        }
        public UserAuthFinishedAction(final FirebaseAuthenticationHandler handler,
                                      final FirestoreUserWrapper wrapper,
                                      final CompletableEmitter emitter) {
            this.handler = handler;
            this.wrapper = wrapper;
            this.emitter = emitter;
        }
    }
