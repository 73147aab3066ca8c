// Stand-in for the chat SDK (co.weldania, vendored and not served): the permission requests waiting for their result, by request code.
package co.weldania.core.utils;

import io.reactivex.CompletableEmitter;

import java.util.HashMap;
import java.util.Map;

public class PermissionRequestHandler {
    public static final PermissionRequestHandler shared = new PermissionRequestHandler();

    public final Map<Integer, CompletableEmitter> pendingRequests = new HashMap<>();
}
