package local.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.domain.ClientConfigurationActiveRecordImpl;
import com.brarilix.app.domain.ProfileActiveRecordImpl;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.util.Config;
import com.google.firebase.FirebaseApp;
import com.squareup.otto.ThreadEnforcer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's sign-in and its signed requests, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendSignInTest {

    private BackendServer backend;
    private String savedUrl;

    @Before
    public void setUp() throws Exception {
        backend = BackendServer.start(0);
        savedUrl = Config.webAppUrl;
        Config.webAppUrl = backend.url();
    }

    @After
    public void tearDown() {
        Config.webAppUrl = savedUrl;
        backend.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void signsUpThenGetsTokensAndItsNextStageBySignedRequests() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("backend_test", Context.MODE_PRIVATE);
        prefs.edit().putString("google_id", "g-7").putString("id_token", "id-7").apply();
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        AuthManager auth = new AuthManager(new FCMTokenService(prefs));
        auth.mContext = context;
        auth.mSharedPreferences = prefs;
        auth.mRequestQueue = new BoltRequestQueue(context);
        auth.userDataWorkManager = new UserDataWorkManager(context);
        auth.eventBus = new EventBus(ThreadEnforcer.ANY);
        auth.profileActiveRecord = new ProfileActiveRecordImpl(prefs, auth.eventBus, null);

        auth.initUserLogin("google_sign_up", auth);
        await(() -> prefs.getString("user_id", null) != null);
        String userId = prefs.getString("user_id", null);
        assertNotNull(backend.users.get(userId));
        assertEquals(backend.users.get(userId).accessKey, auth.getAccessTokenSharedPref());

        // Requests wait for access_key: the handler first fetches the OAuth tokens, then sends the parked GET.
        prefs.edit().remove("access_key").remove("refresh_key").commit();
        CustomRequestHandler handler = new CustomRequestHandler();
        handler.authManager = auth;
        handler.requestQueue = auth.mRequestQueue;
        handler.sharedPreferences = prefs;
        handler.mClientConfig = new ClientConfigurationActiveRecordImpl(prefs, auth.eventBus);
        CustomRequestHandler.Request request = new CustomRequestHandler.UserRequest(10000);
        request.uri = "/onboarding/nextStage";
        AtomicReference<String> answer = new AtomicReference<>();
        handler.scheduleGetRequest(request, answer::set, error -> answer.set("error " + error));
        await(() -> answer.get() != null);

        assertEquals(backend.users.get(userId).accessKey, prefs.getString("access_key", null));
        assertEquals("{\"uri\":\"app://reward/native/botNavPos=Hidden\",\"dataUri\":\"/onboarding/userStage/PHONE_NUMBER\"}", answer.get());
    }
}
