package com.brarilix.app.ui.android_blb;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.util.Config;
import com.google.firebase.FirebaseApp;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import local.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app as it starts for a signed-in user against the back-end stand-in, and opens its
 * server-driven pages the way a click on a view with a uri does. Test support for the blb job tests.
 */
final class BlbJobRun implements AutoCloseable {

    /** A text of the home page, which a signed-in user's start opens. */
    static final String HOME = "Your credit line and savings at a glance.";

    final BackendServer backend;
    final BackendServer.User user;
    final TabActivity tab;

    BlbJobRun() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("rebase.web_app_url", backend.url());
        Config.webAppUrl = backend.url();
        Config.WEB_APP_BASE_URL = backend.url();
        user = new BackendServer.User();
        user.userId = "7";
        user.authToken = "tok";
        user.phone = "9000000001";
        user.phoneVerified = true;
        backend.users.put(user.userId, user);
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("user_id", "7").putString("access_token", "tok").putString("access_key", "ak")
                .putString("refresh_key", "rk").commit();
        // What the platform does at process start: the manifest's providers, the native-library folder.
        if (FirebaseApp.getApps(app).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        }
        app.getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        // A signed-in user's start: the back end names the next stage, the home page.
        await(() -> shows(HOME));
    }

    /** Opens a page by its uri and data uri (as a view's click does) and waits until its view with this id is shown. */
    void open(String uri, String dataUri, String id) throws InterruptedException {
        tab.getDynamicViewHelper().urlRedirection(tab, new UrlRedirectionParam(uri, dataUri));
        await(() -> view(id) != null && view(id).isShown());
    }

    /** Clicks the page's view with this spec id. */
    void click(String id) {
        DynamicViewFragment.viewMap.get(id).performClick();
        idle();
    }

    View view(String id) {
        return DynamicViewFragment.viewMap.get(id);
    }

    String text(String id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Whether the current page shows a text view holding this text. */
    boolean shows(String text) {
        return find(tab.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view holding this text, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper and the network run until the condition holds (at most 10 s). */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Override
    public void close() {
        // The next test starts with the settings a new process reads, not this closed server's address.
        System.clearProperty("rebase.web_app_url");
        Config.loadConfig(null, new com.brarilix.app.util.LocalPropertiesReader(), null);
        backend.close();
    }
}
