package app.firebase.rx;

import co.weldania.core.dao.User;
import co.weldania.core.utils.DisposableList;
import co.weldania.firebase.FirestoreCoreHandler;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import app.firebase.rx.source.UserThreadsSource;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableDoOnLifecycle;
import io.reactivex.schedulers.Schedulers;

/**
 * Watches one user's presence and meta. Both subscriptions are kept in handler.b's list.
 */
public final class UserObservationSource implements CompletableOnSubscribe {
        public final FirestoreCoreHandler handler;
        public final User user;
        @Override
        public final void subscribe(final CompletableEmitter e) {
            final FirestoreUserWrapper userWrapper = new FirestoreUserWrapper(user);
            DisposableList dispose = handler.b;
            // An error from either stream ends e with onError.
            Disposable disp = new ObservableDoOnLifecycle<>(userWrapper.c(), Functions.d, new UserPresenceLifecycle(userWrapper)).subscribe(new UserPresenceConsumer(user), (Consumer<Throwable>) e::onError, Functions.c, Functions.d);
            dispose.a.add(disp);
            DisposableList disposables = handler.b;
            // The first meta update completes e. The thread source runs on Schedulers.a.
            Disposable disposable = new ObservableDoOnLifecycle<>(new ObservableCreate<>(new UserThreadsSource(userWrapper)).i(Schedulers.a), Functions.d, new UserMetaLifecycle(userWrapper)).subscribe(new UserMetaUpdateConsumer(e), error -> e.onError((Throwable) error), Functions.c, Functions.d);
            disposables.a.add(disposable);
        }
        public UserObservationSource(final FirestoreCoreHandler handler,
                                     final User user) {
            this.handler = handler;
            this.user = user;
        }
    }
