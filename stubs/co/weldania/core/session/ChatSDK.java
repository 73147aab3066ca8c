// Stand-in for the chat SDK (co.weldania, vendored and not served): the chat's entry point. initialize() keeps the application
// context, the configuration and the network adapter whose handlers the static accessors hand out, and
// opens the local database. shared is the shared instance.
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
    public static ChatSDK shared;

    public WeakReference<Context> context;
    public Configuration config;
    public FirebaseNetworkAdapter adapter;

    public static synchronized ChatSDK initialize(Context context, Configuration configuration, FirebaseNetworkAdapter adapter) {
        ChatSDK sdk = new ChatSDK();
        sdk.context = new WeakReference<>(context.getApplicationContext());
        sdk.config = configuration;
        sdk.adapter = adapter;
        DaoCore.init(context.getApplicationContext());
        shared = sdk;
        return sdk;
    }

    public Context getContext() {
        return context.get();
    }

    public static User currentUser() {
        return getCoreHandler().currentUser();
    }

    public static EventHandler events() {
        return shared.adapter.eventHandler;
    }

    public static AbstractCoreHandler getCoreHandler() {
        return shared.adapter.coreHandler;
    }

    public static HookHandler getHookHandler() {
        return shared.adapter.hookHandler;
    }

    public static ThreadHandler thread() {
        return shared.adapter.threadHandler;
    }

    public static AuthenticationHandler auth() {
        return shared.adapter.authenticationHandler;
    }

    public static AbstractUploadHandler upload() {
        return shared.adapter.uploadHandler;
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
