// Stand-in for the chat SDK (co.weldania, vendored and not served): the state of a sign-in, so that two cannot run at once.
package co.weldania.core.enums;

public enum AuthStatus {
    IDLE, AUTH_WITH_MAP, HANDLING_F_USER
}
