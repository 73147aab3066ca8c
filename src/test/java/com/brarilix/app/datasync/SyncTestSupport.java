package com.brarilix.app.datasync;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.di.components.ApplicationComponent;
import com.brarilix.app.ui.activity.TabActivity;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.LocalPropertiesReader;
import com.google.firebase.FirebaseApp;

import in.rebase.app.BaseApplication;
import local.backend.BackendServer;

import java.time.Duration;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/**
 * What the sync tests share: the back-end stand-in, with the app's web_app_url setting pointed at it,
 * the application's own graph, and TabActivity's sync subscriber started as its onCreate starts it.
 */
public abstract class SyncTestSupport {

    protected BackendServer backend;
    protected BaseApplication app;
    protected ApplicationComponent component;
    protected TabActivity tab;

    @Before
    public void startApp() throws Exception {
        backend = BackendServer.start(0);
        System.setProperty("rebase.web_app_url", backend.url());
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Firebase's init provider starts it at process start on a device.
        FirebaseApp.initializeApp(app);
        component = app.applicationComponent;
        tab = new TabActivity();
        component.inject(tab);
        tab.mDataSyncSubscriber.init();
    }

    @After
    public void stopBackend() {
        System.clearProperty("rebase.web_app_url");
        Config.loadConfig(app, new LocalPropertiesReader(), null);
        backend.close();
    }

    /** The user the app signed in as, known to the back end unless known is false. */
    protected void signIn(boolean known) {
        component.provideSharedPreferences().edit().putString(AuthManager.USER_ID_KEY, "42")
                .putString(AuthManager.AUTH_TOKEN_KEY, "token-42").commit();
        if (known) {
            BackendServer.User user = new BackendServer.User();
            user.userId = "42";
            user.authToken = "token-42";
            backend.users.put("42", user);
        }
    }

    /** The parameters WorkManager hands a worker: its input and its id. */
    protected static WorkerParameters work(Data input) {
        return new WorkerParameters(UUID.randomUUID(), input, List.of(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, null, null, null, null);
    }

    protected static Data workType(String type) {
        return new Data.Builder().putString("work_type", type).build();
    }

    /** Runs the main looper, one simulated second a step, until done or 15 s of real time. */
    protected static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }
}
