package local.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.datasync.DataSyncRequest;
import com.brarilix.app.datasync.DataSyncRequestType;
import com.brarilix.app.datasync.DataSyncStatus;
import com.brarilix.app.datasync.SerializerUtility;
import com.brarilix.app.db.DataSync;
import com.brarilix.app.domain.ClientConfigurationActiveRecordImpl;
import com.brarilix.app.domain.ProfileActiveRecordImpl;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.util.Config;
import com.brarilix.common.BulkDataWrapper;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.ThreadEnforcer;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's sign-in, its signed requests and its record sync, against the back-end stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BackendUserTest {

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

    private AuthManager signUp(SharedPreferences prefs) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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
        return auth;
    }

    @Test
    public void signsUpThenGetsTokensAndItsNextStageBySignedRequests() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("backend_test", Context.MODE_PRIVATE);
        AuthManager auth = signUp(prefs);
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

    @Test
    public void aSyncedRecordGetsItsRemoteIdAndComesBackInTheBulkSync() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("backend_sync", Context.MODE_PRIVATE);
        AuthManager auth = signUp(prefs);
        AtomicReference<String> created = new AtomicReference<>();
        DataSync create = new DataSync(1L, "/user_references/", "{\"name\":\"Ravi\",\"relationship\":\"FRIEND\"}", null,
                DataSyncRequestType.CREATE, DataSyncStatus.PENDING, "UserReference", 5L);
        auth.mRequestQueue.addRequest(new DataSyncRequest(create, created::set, error -> created.set("error " + error), auth));
        await(() -> created.get() != null);
        JsonObject record = JsonParser.parseString(created.get()).getAsJsonObject();
        assertEquals("Ravi", record.get("name").getAsString());

        AtomicReference<String> pulled = new AtomicReference<>();
        DataSync bulk = new DataSync(2L, "/sync?last_sync_timestamp=0&app_version=562", null, null,
                DataSyncRequestType.BULK_QUERY, DataSyncStatus.PENDING, null, null);
        auth.mRequestQueue.addRequest(new DataSyncRequest(bulk, pulled::set, error -> pulled.set("error " + error), auth));
        await(() -> pulled.get() != null);
        BulkDataWrapper wrapper = SerializerUtility.fromJson(pulled.get(), BulkDataWrapper.class);
        assertEquals("UserReference", wrapper.getDataPoints().get(0).getClassName());
        assertEquals(record, JsonParser.parseString(wrapper.getDataPoints().get(0).getJsonString()));
    }
}
