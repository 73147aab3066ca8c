package app.firebase.rx;

import co.weldania.firebase.FirebasePaths;
import co.weldania.firebase.FirestoreDocumentReferenceManager;
import co.weldania.firebase.wrappers.FirestoreUserWrapper;

import io.reactivex.functions.Action;

/**
 * Runs when the watch of a user's user document is disposed: removes the listeners on that document.
 */
public final class UserMetaLifecycle implements Action {
    public final FirestoreUserWrapper wrapper;

    @Override // io.reactivex.functions.Action
    public final void run() {
        FirestoreDocumentReferenceManager.getInstance().removeListeners(FirebasePaths.userRef(wrapper.user.entityID));
    }

    public UserMetaLifecycle(FirestoreUserWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
