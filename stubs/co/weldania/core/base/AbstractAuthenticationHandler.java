// Stand-in for the chat SDK (co.weldania, vendored and not served): base of the sign-in handlers; authStatus stops two sign-ins from running at once.
package co.weldania.core.base;

import co.weldania.core.enums.AuthStatus;
import co.weldania.core.handlers.AuthenticationHandler;

public abstract class AbstractAuthenticationHandler implements AuthenticationHandler {
    public AuthStatus authStatus = AuthStatus.IDLE;
}
