package com.brarilix.app.datasync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.volley.toolbox.RequestFuture;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.util.Config;
import com.brarilix.app.util.LocalPropertiesReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** User requests made before the OAuth tokens are stored wait for them, then each is sent once with them. */
@RunWith(RobolectricTestRunner.class)
public class CustomRequestHandlerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("requests", Context.MODE_PRIVATE);
    private final List<String> served = new ArrayList<>();
    private HttpServer server;

    private void answer(String path, String body) {
        server.createContext(path, (HttpExchange exchange) -> {
            synchronized (served) {
                served.add(exchange.getRequestURI().getPath() + " access_key=" + exchange.getRequestHeaders().getFirst("access_key"));
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void parkedUserRequestsWaitForTheTokensThenGoOnceEachWithThem() throws IOException, InterruptedException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer("/users/42/get_oauth_tokens", "{\"access_key\":\"A1\",\"refresh_key\":\"R1\"}");
        answer("/users/42/loans", "[]");
        answer("/users/42/profile", "{}");
        server.start();
        prefs.edit().putString(Config.WEB_APP_URL_PREFERENCE, "http://localhost:" + server.getAddress().getPort())
                .putString(AuthManager.USER_ID_KEY, "42").putString(AuthManager.AUTH_TOKEN_KEY, "token").commit();
        Config.loadConfig(context, new LocalPropertiesReader(), prefs);

        AuthManager authManager = new AuthManager(new FCMTokenService(prefs));
        authManager.mSharedPreferences = prefs;
        CustomRequestHandler handler = new CustomRequestHandler();
        handler.authManager = authManager;
        handler.sharedPreferences = prefs;
        handler.requestQueue = new BoltRequestQueue(context);

        List<String> responses = new ArrayList<>();
        CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(5000);
        request.uri = "/loans";
        handler.scheduleGetRequest(request, responses::add, error -> responses.add("error " + error));
        CustomRequestHandler.UserRequest second = new CustomRequestHandler.UserRequest(5000);
        second.uri = "/profile";
        handler.scheduleGetRequest(second, responses::add, error -> responses.add("error " + error));

        for (int i = 0; i < 200 && responses.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // Both were parked behind the token request; each is sent once, with the keys.
        Collections.sort(responses);
        assertEquals(List.of("[]", "{}"), responses);
        assertEquals("/users/42/get_oauth_tokens access_key=null", served.get(0));
        List<String> sent = new ArrayList<>(served.subList(1, served.size()));
        Collections.sort(sent);
        assertEquals(List.of("/users/42/loans access_key=A1", "/users/42/profile access_key=A1"), sent);
        assertEquals("R1", prefs.getString("refresh_key", null));
    }

    @Test
    public void aFailedTokenFetchFailsTheParkedRequestAndTheNextRequestFetchesAgain() throws IOException, InterruptedException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        int[] tokenCalls = {0};
        server.createContext("/users/42/get_oauth_tokens", (HttpExchange exchange) -> {
            byte[] bytes = (tokenCalls[0]++ == 0 ? "{}" : "{\"access_key\":\"A1\",\"refresh_key\":\"R1\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(tokenCalls[0] == 1 ? 503 : 200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        answer("/users/42/loans", "[]");
        server.start();
        prefs.edit().putString(Config.WEB_APP_URL_PREFERENCE, "http://localhost:" + server.getAddress().getPort())
                .putString(AuthManager.USER_ID_KEY, "42").putString(AuthManager.AUTH_TOKEN_KEY, "token").commit();
        Config.loadConfig(context, new LocalPropertiesReader(), prefs);

        AuthManager authManager = new AuthManager(new FCMTokenService(prefs));
        authManager.mSharedPreferences = prefs;
        CustomRequestHandler handler = new CustomRequestHandler();
        handler.authManager = authManager;
        handler.sharedPreferences = prefs;
        handler.requestQueue = new BoltRequestQueue(context);

        List<String> responses = new ArrayList<>();
        CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(5000);
        request.uri = "/loans";
        handler.scheduleGetRequest(request, responses::add, error -> responses.add("error"));
        for (int i = 0; i < 200 && responses.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        // The token server was down: the parked request is told so.
        assertEquals(List.of("error"), responses);

        // The next request asks for the tokens again and goes with them.
        handler.scheduleGetRequest(request, responses::add, error -> responses.add("error"));
        for (int i = 0; i < 200 && responses.size() < 2; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(List.of("error", "[]"), responses);
        assertEquals(List.of("/users/42/loans access_key=A1"), served);
    }

    @Test
    public void theReturnedFutureGetsTheAnswerAsTheListenerDoes() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer("/users/42/loans", "[]");
        server.start();
        prefs.edit().putString(Config.WEB_APP_URL_PREFERENCE, "http://localhost:" + server.getAddress().getPort())
                .putString(AuthManager.USER_ID_KEY, "42").putString(AuthManager.AUTH_TOKEN_KEY, "token")
                .putString("access_key", "A1").commit();
        Config.loadConfig(context, new LocalPropertiesReader(), prefs);

        AuthManager authManager = new AuthManager(new FCMTokenService(prefs));
        authManager.mSharedPreferences = prefs;
        CustomRequestHandler handler = new CustomRequestHandler();
        handler.authManager = authManager;
        handler.sharedPreferences = prefs;
        handler.requestQueue = new BoltRequestQueue(context);

        List<String> responses = new ArrayList<>();
        CustomRequestHandler.UserRequest request = new CustomRequestHandler.UserRequest(5000);
        request.uri = "/loans";
        RequestFuture<String> future = handler.scheduleGetRequest(request, responses::add, error -> responses.add("error"));
        for (int i = 0; i < 200 && responses.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertEquals(List.of("[]"), responses);
        // The future is the request's listener too (else get() waits for ever).
        assertTrue(future.isDone());
        assertEquals("[]", future.get());
    }
}
