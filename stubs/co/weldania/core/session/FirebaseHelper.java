// Stand-in for the chat SDK (co.weldania, vendored and not served): access to the Firebase services the chat uses.
package co.weldania.core.session;

import com.google.firebase.auth.FirebaseAuth;

public class FirebaseHelper {
    public static FirebaseAuth auth() {
        return FirebaseAuth.getInstance();
    }
}
