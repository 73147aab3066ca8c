// Stand-in for the chat SDK (co.weldania, vendored and not served): named hooks that run at points of the chat's life (sign-in, message received, log out).
package co.weldania.core.handlers;

import java.util.HashMap;

public interface HookHandler {
    void executeHook(String name, HashMap<String, Object> data);
}
