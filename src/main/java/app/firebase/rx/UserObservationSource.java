/*
 * Starts two subscriptions for one user through a single FirestoreUserWrapper. Presence changes
 * become UserPresenceUpdated events through UserPresenceConsumer, and items from UserThreadsSource
 * become UserMetaUpdated events through UserMetaUpdateConsumer. Disposing either subscription runs
 * its lifecycle action on the wrapper, and an error from either one fails the Completable.
 */
package app.firebase.rx;

import io.reactivex.Observable;
import co.weldania.core.dao.User;
import co.weldania.core.utils.DisposableList;
import co.weldania.firebase.FirestoreCoreHandler;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import app.firebase.rx.source.UserThreadsSource;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Watches one user's presence and meta. Both subscriptions are kept in handler.disposables.
 */
public final class UserObservationSource implements CompletableOnSubscribe {
        public final FirestoreCoreHandler handler;
        public final User user;
        @Override
        public final void subscribe(final CompletableEmitter e) {
            final FirestoreUserWrapper userWrapper = new FirestoreUserWrapper(user);
            DisposableList dispose = handler.disposables;
            // The presence stream is subscribed without a completion handler, so only its errors
            // reach e.
            Disposable disp = userWrapper.observeOnline().doOnDispose(new UserPresenceLifecycle(userWrapper)).subscribe(new UserPresenceConsumer(user), (Consumer<Throwable>) e::onError);
            // The subscription's lifetime is tied to handler.disposables, not to this Completable.
            // Disposing e does not stop either stream.
            dispose.add(disp);
            DisposableList disposables = handler.disposables;
            // The first meta update completes e. The thread source runs on Schedulers.io().
            Disposable disposable = Observable.create(new UserThreadsSource(userWrapper)).subscribeOn(Schedulers.io()).doOnDispose(new UserMetaLifecycle(userWrapper)).subscribe(new UserMetaUpdateConsumer(e), error -> e.onError((Throwable) error));
            disposables.add(disposable);
        }
        public UserObservationSource(final FirestoreCoreHandler handler,
                                     final User user) {
            this.handler = handler;
            this.user = user;
        }
    }
