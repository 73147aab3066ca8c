// Stand-in for the chat SDK (co.weldania, vendored and not served): the chat's entry point. initialize() keeps the application
// context (b), the configuration (c) and the network adapter whose handlers the static accessors hand out, and
// opens the local database. a is the shared instance.
package co.weldania.core.session;

import android.content.Context;

import co.weldania.core.base.AbstractCoreHandler;
import co.weldania.core.base.AbstractUploadHandler;
import co.weldania.core.dao.DaoCore;
import co.weldania.core.dao.User;
import co.weldania.core.handlers.AuthenticationHandler;
import co.weldania.core.handlers.EventHandler;
import co.weldania.core.handlers.HookHandler;
import co.weldania.core.handlers.ThreadHandler;
import co.weldania.firebase.FirebaseNetworkAdapter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import timber.log.Timber;

public class ChatSDK {
    public static ChatSDK a;

    public WeakReference<Context> b;
    public Configuration c;
    public FirebaseNetworkAdapter adapter;

    public static synchronized ChatSDK initialize(Context context, Configuration configuration, FirebaseNetworkAdapter adapter) {
        ChatSDK sdk = new ChatSDK();
        sdk.b = new WeakReference<>(context.getApplicationContext());
        sdk.c = configuration;
        sdk.adapter = adapter;
        DaoCore.init(context.getApplicationContext());
        a = sdk;
        return sdk;
    }

    public Context a() {
        return b.get();
    }

    public static User currentUser() {
        return getCoreHandler().a();
    }

    public static EventHandler events() {
        return a.adapter.eventHandler;
    }

    public static AbstractCoreHandler getCoreHandler() {
        return a.adapter.coreHandler;
    }

    public static HookHandler getHookHandler() {
        return a.adapter.hookHandler;
    }

    public static ThreadHandler thread() {
        return a.adapter.threadHandler;
    }

    public static AuthenticationHandler auth() {
        return a.adapter.authenticationHandler;
    }

    public static AbstractUploadHandler upload() {
        return a.adapter.uploadHandler;
    }

    /** Runs the "ThreadUpdated" hook after a thread's details or messages changed. */
    public static void notifyThreadUpdated() {
        if (getHookHandler() != null) {
            getHookHandler().executeHook("ThreadUpdated", new HashMap<>());
        }
    }

    /** Runs the "ThreadRemoved" hook after a thread was taken from the user. */
    public static void onThreadRemoved() {
        if (getHookHandler() != null) {
            getHookHandler().executeHook("ThreadRemoved", new HashMap<>());
        }
    }

    /** The folder, under the app's cache, where the chat keeps images of the given kind. */
    public static java.io.File imageDirectory(Context context, String name) {
        return new java.io.File(context.getCacheDir(), name);
    }

    public static void logError(Throwable throwable) {
        Timber.e(throwable);
    }
}
