// Stand-in for the chat SDK (co.weldania, vendored and not served): named hooks; executeHook runs every hook added under the name.
package co.weldania.core.base;

import co.weldania.core.handlers.HookHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class BaseHookHandler implements HookHandler {
    private final Map<String, List<Consumer<HashMap<String, Object>>>> hooks = new HashMap<>();

    public synchronized void addHook(String name, Consumer<HashMap<String, Object>> hook) {
        if (!hooks.containsKey(name)) {
            hooks.put(name, new ArrayList<>());
        }
        hooks.get(name).add(hook);
    }

    @Override
    public void executeHook(String name, HashMap<String, Object> data) {
        List<Consumer<HashMap<String, Object>>> list;
        synchronized (this) {
            list = hooks.containsKey(name) ? new ArrayList<>(hooks.get(name)) : new ArrayList<>();
        }
        for (Consumer<HashMap<String, Object>> hook : list) {
            hook.accept(data);
        }
    }
}
