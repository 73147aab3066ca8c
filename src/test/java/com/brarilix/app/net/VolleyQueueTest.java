package com.brarilix.app.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.toolbox.StringRequest;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolleyQueueTest {

    @Test
    public void boltQueueRunsARequestOverOkHttpAgainstTheServer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/users/u1/ping", exchange -> {
            byte[] body = "pong".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            BoltRequestQueue queue = new BoltRequestQueue(RuntimeEnvironment.getApplication());
            AtomicReference<String> answer = new AtomicReference<>();
            String url = "http://localhost:" + server.getAddress().getPort() + "/users/u1/ping";
            queue.addDelayedRequest(new StringRequest(url, answer::set, error -> answer.set("error " + error)), 0);

            long deadline = System.currentTimeMillis() + 10000;
            while (answer.get() == null && System.currentTimeMillis() < deadline) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("pong", answer.get());
            queue.stop();
        } finally {
            server.stop(0);
        }
    }
}
