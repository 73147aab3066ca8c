package com.brarilix.app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.OtpResponseEvent;
import com.brarilix.app.events.OtpVerifyEvent;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.util.Config;
import com.squareup.otto.Subscribe;
import com.squareup.otto.ThreadEnforcer;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OtpVerifyTest {

    public final List<Boolean> answers = new ArrayList<>();

    @Subscribe
    public void onOtpResponse(OtpResponseEvent event) {
        answers.add(event.verified);
    }

    @Test
    public void anOtpTheServerAcceptsMarksTheNumberVerifiedAndIsReported() throws Exception {
        AtomicReference<String> query = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/users/42/otp/verify/", exchange -> {
            query.set(exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery());
            byte[] body = "true".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String savedUrl = Config.webAppUrl;
        try {
            Config.webAppUrl = "http://localhost:" + server.getAddress().getPort();
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = context.getSharedPreferences("otp_test", Context.MODE_PRIVATE);
            prefs.edit().putString("user_id", "42").putString("access_token", "tok").putString("access_key", "ak").apply();
            AuthManager auth = new AuthManager(null);
            auth.mSharedPreferences = prefs;
            CustomRequestHandler requests = new CustomRequestHandler();
            requests.authManager = auth;
            requests.requestQueue = new BoltRequestQueue(context);
            requests.sharedPreferences = prefs;

            EventBus bus = new EventBus(ThreadEnforcer.ANY);
            OtpManager otp = new OtpManager(bus);
            otp.customRequestHandler = requests;
            otp.mSharedPreferences = prefs;
            otp.mEventBus = bus;
            bus.register(this);

            bus.post(new OtpVerifyEvent("4321", "9876543210"));
            long deadline = System.currentTimeMillis() + 10000;
            while (answers.isEmpty() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertEquals("[true]", answers.toString());
            assertTrue(prefs.getBoolean("OTP:9876543210", false));
            assertEquals("POST otp=4321&src=APP", query.get());
        } finally {
            Config.webAppUrl = savedUrl;
            server.stop(0);
        }
    }
}
