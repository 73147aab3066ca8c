package app.firebase.rx;

import app.firebase.rx.tasks.UserSaveTask;

import co.weldania.core.dao.User;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

/**
 * Shared stateless mapper: the user, once its avatar is uploaded, becomes the Completable that saves its
 * document.
 */
public final class UserFetchMapper implements Function<User, Completable> {
    public static final UserFetchMapper instance = new UserFetchMapper();

    @Override // io.reactivex.functions.Function
    public final Completable apply(User user) {
        return Completable.create(new UserSaveTask(new FirestoreUserWrapper(user)));
    }
}
