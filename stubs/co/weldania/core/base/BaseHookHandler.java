// Stand-in for the chat SDK (co.weldania, vendored and not served): named hooks run at points of the chat's life
// (sign-in, message received, thread updated, log out). The app registers no hook, so each one is only logged.
package co.weldania.core.base;

import co.weldania.core.handlers.HookHandler;

import java.util.HashMap;

import timber.log.Timber;

public class BaseHookHandler implements HookHandler {
    @Override
    public void executeHook(String name, HashMap<String, Object> data) {
        Timber.d("Chat hook %s: %s", name, data == null ? "{}" : data.keySet());
    }
}
