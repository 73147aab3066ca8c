package com.brarilix.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.widget.ImageView;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.ui.SignedInShell;
import com.brarilix.app.util.Config;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerPageTest {

    @Test
    public void aPageIsFetchedUnderTheUserWithSignedHeaders() throws Exception {
        AtomicReference<Headers> received = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/users/42/page/home", exchange -> {
            received.set(exchange.getRequestHeaders());
            byte[] body = "{\"type\":\"ROOT\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String savedUrl = Config.webAppUrl;
        try {
            Config.webAppUrl = "http://localhost:" + server.getAddress().getPort();
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = context.getSharedPreferences("page_test", Context.MODE_PRIVATE);
            prefs.edit().putString("user_id", "42").putString("access_token", "tok")
                    .putString("access_key", "ak").putString("refresh_key", "rk").apply();
            AuthManager auth = new AuthManager(null);
            auth.mSharedPreferences = prefs;

            RetrofitCallService service = new RetrofitCallService(context, new CustomOkHttpClient(context), auth);
            String page = service.userGetRequest("page/home", null, null).execute().body();

            assertEquals("{\"type\":\"ROOT\"}", page);
            Headers headers = received.get();
            assertEquals("42", headers.getFirst("user_id"));
            assertEquals("ak", headers.getFirst("access_key"));
            assertEquals("rk", headers.getFirst("refresh_key"));
            String requestId = headers.getFirst("request_id");
            byte[] md5 = MessageDigest.getInstance("MD5").digest((requestId + "tok").getBytes(StandardCharsets.UTF_8));
            assertEquals(Base64.encodeToString(md5, Base64.NO_WRAP), headers.getFirst("checksum"));
        } finally {
            Config.webAppUrl = savedUrl;
            server.stop(0);
        }
    }

    @Test
    public void anImageOnAServedPageIsLoadedFromItsUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        AtomicReference<String> agent = new AtomicReference<>();
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/banner.png", exchange -> {
            agent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try (SignedInShell shell = new SignedInShell()) {
            shell.page("/frag/banner", "[{\"component_view_type\":\"IMAGE_VIEW\",\"id\":\"banner\",\"src\":\"http://localhost:"
                    + images.getAddress().getPort() + "/banner.png\",\"layout_width\":\"-2\",\"layout_height\":\"-2\"}]");
            shell.startSignedIn();
            ImageView banner = (ImageView) shell.open("app://reward/native/botNavPos=Hidden", "/frag/banner", "banner");

            // The page sets no placeholder: the view's picture is the one fetched, with the app's OkHttp client.
            assertTrue(SignedInShell.await(() -> banner.getDrawable() != null));
            assertTrue(agent.get(), agent.get().startsWith("okhttp/"));
        } finally {
            images.stop(0);
        }
    }
}
