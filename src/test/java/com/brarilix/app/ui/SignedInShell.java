package com.brarilix.app.ui;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.ui.android_blb.fragment.DynamicViewFragment;
import com.brarilix.app.util.Config;
import com.fenbelix.core.fragment.SubFragment;
import com.google.firebase.provider.FirebaseInitProvider;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import local.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The main shell against the back-end stand-in, with a user known to the server who signs in once
 * the shell is up (its ids and tokens in the app's preferences, as sign-in keeps them); pages the server serves are
 * written to a screens folder of the test's own.
 */
public class SignedInShell implements AutoCloseable {

    public final BackendServer backend;
    public final BackendServer.User user = new BackendServer.User();
    public final File screens;
    public final SharedPreferences prefs;
    public TabActivity tab;
    private final String savedUrl = Config.webAppUrl;

    public SignedInShell() throws Exception {
        screens = Files.createTempDirectory("screens").toFile();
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
    }

    /** Writes the page the server answers at the path (under /users/{uid}). */
    public SignedInShell page(String path, String json) throws Exception {
        File file = new File(screens, path + ".json");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), ("// test page\n" + json).getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public TabActivity start() {
        // The platform starts the manifest's providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        Robolectric.setupContentProvider(androidx.lifecycle.ProcessLifecycleOwnerInitializer.class, "in.rebase.app.lifecycle-process");
        // The platform gives every app a native-library folder, which SoLoader reads; Robolectric leaves it unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        tab = Robolectric.buildActivity(TabActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The shell's first page is a server page; its fragment hands the page helper the user's models.
        try {
            await(() -> tab.getCurrentSubFragment() instanceof DynamicViewFragment
                    && tab.getDynamicViewHelper().getProfileDetailModel() != null);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // The user signs in on the shell's first (onboarding) page: sign-in keeps its id and tokens.
        prefs.edit().putString("user_id", user.userId).putString("access_token", user.authToken)
                .putString("access_key", user.accessKey).putString("refresh_key", user.refreshKey).commit();
        return tab;
    }

    /** Opens the native page of the layout with the arguments, as a server action or app:// link does. */
    public SubFragment open(int layout, Bundle args) {
        SubFragment fragment = tab.getSubFragmentManager().replaceCurrentSubFragment(layout, args);
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    /** Runs the main looper, its clock moving on with real time (delayed posts run too), until the condition holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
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
        backend.close();
    }
}
