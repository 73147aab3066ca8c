package com.brarilix.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieResult;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LottieOverOkHttpTest {

    @Test
    public void anAnimationNamedByUrlIsFetchedWithTheAppsOkHttpClient() throws Exception {
        AtomicReference<String> agent = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/anim/confetti.json", exchange -> {
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":120,\"h\":80,\"layers\":[]}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // The application registered its OkHttp fetcher with Lottie when it started.
            LottieResult<LottieComposition> result = LottieCompositionFactory.fromUrlSync(RuntimeEnvironment.getApplication(),
                    "http://localhost:" + server.getAddress().getPort() + "/anim/confetti.json");

            assertEquals(120, result.getValue().getBounds().width());
            assertTrue(agent.get(), agent.get().startsWith("okhttp/"));
        } finally {
            server.stop(0);
        }
    }
}
