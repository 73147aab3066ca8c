package com.brarilix.app.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brarilix.app.util.Config;
import com.google.firebase.provider.FirebaseInitProvider;

import java.util.function.BooleanSupplier;

import local.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Starts the main shell for a signed-in user against the back-end stand-in, as the splash hands over to it. */
final class Shell implements AutoCloseable {

    final BackendServer backend;
    final BackendServer.User user;
    final SharedPreferences prefs;
    ActivityController<TabActivity> controller;
    TabActivity tab;

    Shell() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("rebase.web_app_url", backend.url());
        Config.webAppUrl = backend.url();
        Config.WEB_APP_BASE_URL = backend.url();
        user = new BackendServer.User();
        user.userId = "501";
        user.authToken = "token-501";
        user.refreshKey = "refresh-501";
        user.accessKey = "access-501";
        backend.users.put(user.userId, user);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("user_id", user.userId).putString("access_token", user.authToken)
                .putString("refresh_key", user.refreshKey).putString("access_key", user.accessKey).commit();
        // What the platform does at process start and Robolectric leaves to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        // No Play services here: binding the ad-id service fails at once, as on a device without them
        // (Robolectric would accept the bind and never connect, and the SDKs' waits would hold the
        // AsyncTask threads that the screens' loaders need).
    }

    TabActivity start() {
        controller = Robolectric.buildActivity(TabActivity.class, new Intent().putExtra("ACTION", "DEFAULT")).setup();
        tab = controller.get();
        return tab;
    }

    /**
     * Runs the main looper until the condition holds (the app's requests answer on it); its clock
     * moves on with real time, so delayed posts run too.
     */
    static boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return done.getAsBoolean();
    }

    /** Whether the view or one of its children is a text view showing the text. */
    static boolean shows(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lets the start's requests answer (2 s of the main looper). */
    static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        await(() -> System.currentTimeMillis() > end);
    }

    @Override
    public void close() {
        // The next test starts with the settings a new process reads, not this closed server's address.
        System.clearProperty("rebase.web_app_url");
        Config.loadConfig(null, new com.brarilix.app.util.LocalPropertiesReader(), null);
        backend.close();
    }
}
