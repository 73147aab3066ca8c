package local.backend;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.util.Config;
import com.google.firebase.provider.FirebaseInitProvider;

import java.time.Duration;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * For tests of jobs started from the main shell: the back-end stand-in with a signed-up user
 * (id 501, phone verified), the app signed in as that user and pointed at the server by its
 * setting, and TabActivity started as the splash starts it. Call {@link #close()} after the test.
 */
public class SignedInShell implements AutoCloseable {

    public static final String USER_ID = "501";

    public final BackendServer backend;
    public final TabActivity tab;

    public SignedInShell() throws Exception {
        // AsyncTasks run in the background as on a device (a test of another part may have left
        // them running inline, which blocks Razorpay's advertising-id task on the main thread).
        AsyncTask.class.getMethod("setDefaultExecutor", Executor.class).invoke(null, AsyncTask.THREAD_POOL_EXECUTOR);
        backend = BackendServer.start(0);
        System.setProperty("rebase.web_app_url", backend.url());
        Config.webAppUrl = backend.url();
        BackendServer.User user = new BackendServer.User();
        user.userId = USER_ID;
        user.authToken = "tok";
        user.accessKey = "ak";
        user.refreshKey = "rk";
        user.phone = "9999988888";
        user.phoneVerified = true;
        backend.users.put(user.userId, user);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("user_id", USER_ID)
                .putString("access_token", "tok").putString("access_key", "ak").putString("refresh_key", "rk").commit();
        // The data sync runs only with the required permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.READ_SMS, Manifest.permission.RECEIVE_SMS);
        // This device has no Play services: binding their advertising-id service fails, as on a phone
        // without them (else the Facebook SDK and Razorpay each park an AsyncTask thread waiting for it).
        // What the platform does at process start: the manifest's providers and the native-library folder.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "in.rebase.app.firebaseinitprovider");
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        tab = Robolectric.buildActivity(TabActivity.class, new Intent().putExtra("ACTION", "DEFAULT")).setup().get();
        // Ready once the server's next stage for the user, its home (with its rewards tab), is shown.
        await(() -> showsHome(tab) && tab.getDynamicViewHelper().getProfileDetailModel() != null, 20000);
        await(() -> false, 500);
    }

    /** Whether the current page is the user's home or its rewards tab, which the home page loads. */
    public static boolean showsHome(TabActivity tab) {
        String page = tab.getCurrentSubFragment() == null ? "" : String.valueOf(tab.getCurrentSubFragment().getArguments());
        return page.contains("/frag/userHome") || page.contains("/reward_details/");
    }

    /** Runs the main looper with real time until done, or for at most ms. */
    public static void await(BooleanSupplier done, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Override
    public void close() {
        System.clearProperty("rebase.web_app_url");
        backend.close();
    }
}
