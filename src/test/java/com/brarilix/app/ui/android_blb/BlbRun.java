package com.brarilix.app.ui.android_blb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.DynamicViewHelper;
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
 * The app run for a job of the server-driven pages: the back-end stand-in with a signed-in user,
 * the app's settings pointed at it, and the main shell (TabActivity) started as the platform
 * would. Pages are opened and their views tapped the way a user would.
 */
public class BlbRun implements AutoCloseable {

    public final BackendServer backend;
    public final BackendServer.User user;
    public final TabActivity tab;

    public BlbRun() throws Exception {
        this(true);
    }

    /** With signedIn false the app starts with no user, as before its sign-in. */
    public BlbRun(boolean signedIn) throws Exception {
        backend = BackendServer.start(0);
        user = new BackendServer.User();
        user.userId = "501";
        user.authToken = "token-501";
        user.accessKey = "access-501";
        user.refreshKey = "refresh-501";
        user.phone = "9800000501";
        user.phoneVerified = true;
        android.content.SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString(Config.WEB_APP_URL_PREFERENCE, backend.url());
        if (signedIn) {
            backend.users.put(user.userId, user);
            prefs.putString("user_id", user.userId).putString("access_token", user.authToken)
                    .putString("access_key", user.accessKey).putString("refresh_key", user.refreshKey);
        }
        prefs.commit();
        Config.webAppUrl = backend.url();
        // What the platform does at process start: the manifest's providers, the native-library folder.
        if (FirebaseApp.getApps(RuntimeEnvironment.getApplication()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        idle();
        // A signed-in user's start ends on the page the back end names next (home); a test's page opened before would be replaced.
        if (signedIn && !await(() -> "/frag/userHome/section/bottomNav".equals(page()))) {
            throw new AssertionError("the signed-in start never opened the home page");
        }
    }

    public DynamicViewHelper helper() {
        return tab.getDynamicViewHelper();
    }

    /** Lets the main looper run with real time until done holds (at most 10 s); false if it never did. */
    public boolean await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens {uri, dataUri} as a tapped link would, and waits until a page with view id shows. */
    public View open(String uri, String dataUri, String id) throws InterruptedException {
        helper().urlRedirection(tab, new UrlRedirectionParam(uri, dataUri));
        return shown(id);
    }

    /** The view of the current page with that spec id, once it shows; null if it never does. */
    public View shown(String id) throws InterruptedException {
        await(() -> DynamicViewFragment.viewMap != null && DynamicViewFragment.viewMap.get(id) != null
                && DynamicViewFragment.viewMap.get(id).isShown());
        return DynamicViewFragment.viewMap == null ? null : DynamicViewFragment.viewMap.get(id);
    }

    /** Taps the view with that spec id, as the user would. */
    public void tap(String id) throws InterruptedException {
        View view = shown(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on the page");
        }
        view.performClick();
        idle();
    }

    /** Taps the shown view of the current page that reads text. */
    public void tapText(String text) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<View> found = new java.util.concurrent.atomic.AtomicReference<>();
        await(() -> {
            found.set(find(tab.getWindow().getDecorView(), text));
            return found.get() != null;
        });
        if (found.get() == null) {
            throw new AssertionError("nothing reads " + text);
        }
        found.get().performClick();
        idle();
    }

    private static View find(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The data uri of the page now shown. */
    public String page() {
        return tab.getCurrentSubFragment() == null || tab.getCurrentSubFragment().getArguments() == null ? null
                : tab.getCurrentSubFragment().getArguments().getString("data_uri");
    }

    /** Waits until the page with that data uri is shown; false if it never is. */
    public boolean awaitPage(String dataUri) throws InterruptedException {
        return await(() -> dataUri.equals(page()));
    }

    /** What the user posted to the page actions' paths so far, as "path body". */
    public java.util.List<String> posts() {
        return backend.blb.posts.getOrDefault(user.userId, java.util.Collections.emptyList());
    }

    @Override
    public void close() {
        // The next test starts with the settings a new process reads, not this closed server's address.
        Config.loadConfig(null, new com.brarilix.app.util.LocalPropertiesReader(), null);
        backend.close();
    }
}
