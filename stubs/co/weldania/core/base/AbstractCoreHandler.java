// Stand-in for the chat SDK (co.weldania, vendored and not served): base of the core handler; currentUser() is the signed-in user.
package co.weldania.core.base;

import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.session.FirebaseHelper;

import com.google.firebase.auth.FirebaseUser;

public abstract class AbstractCoreHandler {
    /** The local User of the Firebase account signed in, or null when no one is. */
    public User currentUser() {
        FirebaseUser firebaseUser = FirebaseHelper.auth().getCurrentUser();
        return firebaseUser == null ? null : DaoCore.fetchEntityWithEntityID(User.class, firebaseUser.getUid());
    }
}
