// Stand-in for the chat SDK (co.weldania, vendored and not served): signs the chat user in and out.
package co.weldania.core.handlers;

import co.weldania.core.types.AccountDetails;

import io.reactivex.Completable;

public interface AuthenticationHandler {
    Completable authenticate(AccountDetails details);

    Boolean isAuthenticated();

    Completable logout();
}
