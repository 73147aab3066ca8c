package com.brarilix.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.activity.ThemeManager;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.ui.android_blb.utillities.UrlRedirectionParam;
import com.brarilix.app.util.Config;
import com.fenbelix.core.fragment.SubFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import local.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The main shell against the back-end stand-in, with a user known to the server (phone verified, so its stage is
 * home). The server serves the stand-in's screens, the tests' pages (src/test/screens) and the pages a test writes to
 * this shell's screens folder.
 */
public class SignedInShell implements AutoCloseable {

    public final BackendServer backend;
    public final BackendServer.User user = new BackendServer.User();
    public final File screens;
    public final SharedPreferences prefs;
    public ActivityController<TabActivity> controller;
    public TabActivity tab;
    private final String savedUrl = Config.webAppUrl;

    public SignedInShell() throws Exception {
        screens = Files.createTempDirectory("screens").toFile();
        for (Path from : new Path[]{Path.of("stubs/local/backend/screens"), Path.of("src/test/screens")}) {
            try (Stream<Path> files = Files.walk(from)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    Path to = screens.toPath().resolve(from.relativize(file).toString());
                    Files.createDirectories(to.getParent());
                    Files.copy(file, to);
                }
            }
        }
        backend = new BackendServer(0, screens, new File("target/backend-uploads"));
        Config.webAppUrl = backend.url();
        Config.WEB_APP_BASE_URL = backend.url();
        user.userId = "4711";
        user.authToken = "token-4711";
        user.accessKey = "access-4711";
        user.refreshKey = "refresh-4711";
        user.phone = "9876543210";
        user.phoneVerified = true;
        backend.users.put(user.userId, user);
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        // The app's setting of its back end's address (Config.loadConfig reads it).
        prefs.edit().putString(Config.WEB_APP_URL_PREFERENCE, backend.url()).commit();
        // The platform starts the manifest's providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, "in.rebase.app.lifecycle-process");
        // The platform gives every app a native-library folder, which SoLoader reads; Robolectric leaves it unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        // A new process starts with no theme listeners (else a theme change would recreate earlier tests' activities too).
        java.lang.reflect.Field themeListeners = ThemeManager.class.getDeclaredField("themeChangeListeners");
        themeListeners.setAccessible(true);
        ((List<?>) themeListeners.get(null)).clear();
    }

    /** Writes the page the server answers at the path (under /users/{uid}). */
    public SignedInShell page(String path, String json) throws Exception {
        File file = new File(screens, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("// test page\n" + json).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** Starts the shell with no user signed in; the user signs in on its first (onboarding) page (its id and tokens kept). */
    public TabActivity start() {
        launch(new Intent());
        signIn();
        return tab;
    }

    /** Starts the shell as the splash hands it over to the signed-in user, until the page of the user's stage shows. */
    public TabActivity startSignedIn() {
        signIn();
        launch(new Intent().putExtra("ACTION", "DEFAULT"));
        // A verified user's stage is home, the page the back end names next; a test's page opened before would be replaced.
        if (user.phone != null && user.phoneVerified && !awaitPage("/frag/userHome/section/bottomNav")) {
            throw new AssertionError("the signed-in start never opened the home page");
        }
        return tab;
    }

    private void signIn() {
        prefs.edit().putString("user_id", user.userId).putString("access_token", user.authToken)
                .putString("access_key", user.accessKey).putString("refresh_key", user.refreshKey).commit();
    }

    private TabActivity launch(Intent intent) {
        controller = Robolectric.buildActivity(TabActivity.class, intent).setup();
        tab = controller.get();
        idle();
        // The shell's first page is a server page, shown once the server answers it; its fragment hands the page
        // helper the user's models.
        if (!await(() -> page() != null && tab.getCurrentSubFragment().getArguments().containsKey("response")
                && tab.getDynamicViewHelper().getProfileDetailModel() != null)) {
            throw new AssertionError("the shell's first page never showed");
        }
        return tab;
    }

    /** Opens the native page of the layout with the arguments, as a server action or app:// link does. */
    public SubFragment open(int layout, Bundle args) {
        SubFragment fragment = tab.getSubFragmentManager().replaceCurrentSubFragment(layout, args);
        idle();
        // The page builds its view model on a loader's background thread: it is open once the loader has answered.
        await(() -> !fragment.getLoaderManager().hasRunningLoaders());
        return fragment;
    }

    /** Opens {uri, dataUri} as a tapped link does; the page's view with that spec id once it shows. */
    public View open(String uri, String dataUri, String id) {
        tab.getDynamicViewHelper().urlRedirection(tab, new UrlRedirectionParam(uri, dataUri));
        return shown(id);
    }

    /** The current page's view with that spec id. */
    public View view(String id) {
        return DynamicViewFragment.viewMap == null ? null : DynamicViewFragment.viewMap.get(id);
    }

    /** The current page's view with that spec id once it shows; null if it never does. */
    public View shown(String id) {
        return await(() -> view(id) != null && view(id).isShown()) ? view(id) : null;
    }

    /** Taps the page's view with that spec id once it shows, as the user would. */
    public void tap(String id) {
        View view = shown(id);
        if (view == null) {
            throw new AssertionError("no view " + id + " on the page");
        }
        view.performClick();
        idle();
    }

    /** A finger's tap on the view, which (unlike performClick) a disabled view ignores. */
    public static void touch(View view) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    /** Taps the bottom navigation's tab at the index (1 Loans, 2 Gold, 3 Rewards, 4 More) once its five tabs show. */
    public void tapTab(int index) {
        BottomNavigationView nav = tab.findViewById(in.rebase.app.R.id.bottom_navigation);
        if (!await(() -> nav.getMenu().size() == 5)) {
            throw new AssertionError("no bottom navigation");
        }
        nav.findViewById(nav.getMenu().getItem(index).getItemId()).performClick();
    }

    /** Taps the shown text that holds the text. */
    public void tapText(String text) {
        if (!await(() -> shows(text))) {
            throw new AssertionError("nothing reads " + text);
        }
        find(tab.getWindow().getDecorView(), text).performClick();
        idle();
    }

    /** Whether the window shows a text that holds the text. */
    public boolean shows(String text) {
        return find(tab.getWindow().getDecorView(), text) != null;
    }

    /** The shown text view under the view that holds the text, or null. */
    public static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The data uri of the page shown. */
    public String page() {
        return tab.getCurrentSubFragment() == null || tab.getCurrentSubFragment().getArguments() == null ? null
                : tab.getCurrentSubFragment().getArguments().getString("data_uri");
    }

    /** Waits until the page with that data uri shows; false if it never does. */
    public boolean awaitPage(String dataUri) {
        return await(() -> dataUri.equals(page()));
    }

    /** What the user posted to the page actions' paths, as "path body". */
    public List<String> posts() {
        return backend.blb.posts.getOrDefault(user.userId, Collections.emptyList());
    }

    /** Runs the main looper, its clock moving on with real time (delayed posts run too), until done holds (at most 10 s). */
    public static boolean await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        return true;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the view sits on a panel of its own (its parent drawn opaque at its top), as a transparent dialog window needs. */
    public static boolean onPanel(View view) {
        View panel = (View) view.getParent();
        Bitmap drawn = Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), Bitmap.Config.ARGB_8888);
        panel.draw(new Canvas(drawn));
        return Color.alpha(drawn.getPixel(panel.getWidth() / 2, 2)) == 0xFF;
    }

    /**
     * The texts shown under the view that are too small to be read (drawn under 12 sp, no width, fewer lines than they
     * take, or cut by the view that holds them).
     */
    public static String unreadable(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            TextView text = (TextView) view;
            if (text.getWidth() == 0 || text.getLayout() == null || text.getTextSize() < 12 * text.getResources().getDisplayMetrics().scaledDensity
                    || text.getLayout().getHeight() > text.getHeight() - text.getCompoundPaddingTop() - text.getCompoundPaddingBottom() + 1
                    || text.getTop() < 0 || text.getBottom() > ((View) text.getParent()).getHeight()) {
                out.append(text.getText()).append('\n');
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(unreadable(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** The texts shown under the view, depth first. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    @Override
    public void close() {
        Config.webAppUrl = savedUrl;
        Config.WEB_APP_BASE_URL = savedUrl;
        // Replies still on their way are dropped, so none lands in the next test before its app is made.
        if (tab != null) {
            tab.mRequestQueue.clear();
        }
        backend.close();
    }
}
