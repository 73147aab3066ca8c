package com.brarilix.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.util.Base64;

import com.brarilix.app.domain.ProfileActiveRecordImpl;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.util.Config;
import com.google.firebase.FirebaseApp;
import com.squareup.otto.ThreadEnforcer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthManagerTest {

    @Test
    public void signInStoresTheUserAndItsTokensAndSignsLaterRequests() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/users/onboarding/userLogin/create/google_sign_in", exchange -> {
            query.set(exchange.getRequestURI().getQuery());
            byte[] body = ("{\"user\":{\"user_id\":\"42\",\"access_token\":\"tok\",\"refresh_key\":\"rk\",\"access_key\":\"ak\"},"
                    + "\"param\":{\"uri\":\"app://reward/action/\",\"dataUri\":\"home\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String savedUrl = Config.webAppUrl;
        try {
            Config.webAppUrl = "http://localhost:" + server.getAddress().getPort();
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = context.getSharedPreferences("auth_test", Context.MODE_PRIVATE);
            prefs.edit().putString("google_id", "g-1").putString("id_token", "id-1").apply();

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

            // The sign-in's retry path hands the {user, param} answer to the manager itself.
            auth.initUserLogin("google_sign_in", auth);
            long deadline = System.currentTimeMillis() + 10000;
            while (prefs.getString("user_id", null) == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("42", prefs.getString("user_id", null));
            assertEquals("ak", auth.getAccessTokenSharedPref());
            assertEquals("rk", auth.getRefreshTokenSharedPref());
            assertTrue(query.get(), query.get().contains("google_id=g-1") && query.get().contains("app_version=562"));

            byte[] md5 = MessageDigest.getInstance("MD5").digest("421700000000tok".getBytes(StandardCharsets.UTF_8));
            assertEquals(Base64.encodeToString(md5, Base64.NO_WRAP), auth.getChecksumData("421700000000"));
        } finally {
            Config.webAppUrl = savedUrl;
            server.stop(0);
        }
    }
}
