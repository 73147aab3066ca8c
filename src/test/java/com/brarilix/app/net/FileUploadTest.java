package com.brarilix.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.util.Config;
import com.squareup.otto.ThreadEnforcer;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileUploadTest {

    @Test
    public void aDocumentIsPostedAsMultipartUnderTheUserAndTheAnswerReachesTheRequest() throws Exception {
        AtomicReference<String> body = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/users/42/documents/pan", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1));
            byte[] answer = "{\"status\":\"uploaded\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        String savedUrl = Config.webAppUrl;
        try {
            Config.webAppUrl = "http://localhost:" + server.getAddress().getPort();
            Context context = RuntimeEnvironment.getApplication();
            SharedPreferences prefs = context.getSharedPreferences("upload_test", Context.MODE_PRIVATE);
            prefs.edit().putString("user_id", "42").putString("access_token", "tok").putString("access_key", "ak").apply();
            AuthManager auth = new AuthManager(null);
            auth.mSharedPreferences = prefs;
            File document = new File(context.getCacheDir(), "pan.jpg");
            Files.write(document.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));

            AtomicReference<String> answer = new AtomicReference<>();
            OkHttpFileSyncRequest request = new OkHttpFileSyncRequest(auth, document.getPath(), "{\"pan\":\"ABCDE1234F\"}",
                    "/documents/pan", answer::set, error -> answer.set("error " + error));
            new FileUploadService(new EventBus(ThreadEnforcer.ANY), null, prefs, auth).upload(request);

            assertEquals("{\"status\":\"uploaded\"}", answer.get());
            assertTrue(body.get(), body.get().contains("name=\"uploaded_data\"; filename=\"pan.jpg\"") && body.get().contains("JPEGDATA"));
            assertTrue(body.get(), body.get().contains("name=\"extracted_data\"") && body.get().contains("ABCDE1234F"));
        } finally {
            Config.webAppUrl = savedUrl;
            server.stop(0);
        }
    }
}
