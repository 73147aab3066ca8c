package app.feature;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.network.ConfigFetcher;
import co.belrabex.hypersnapsdk.objects.HVError;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

/** SDK feature flags: two flag lists are fetched, the second overrides the first, device overrides apply. */
@RunWith(RobolectricTestRunner.class)
public class FeatureConfigFetcherTest {

    private static void serve(HttpServer server, String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Test
    public void mergesTheFlagListsIntoTheSdkState() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        serve(server, "/sdk.json", "{\"features\":[{\"id\":\"camera2\",\"enable\":true,\"override\":["
                + "{\"brand\":\"acme\",\"enable\":false,\"models\":[]}]},{\"id\":\"analytics\",\"enable\":true,\"override\":[]}]}");
        serve(server, "/app.json", "{\"features\":[{\"id\":\"analytics\",\"enable\":false,\"override\":[]}]}");
        server.start();
        ShadowBuild.setBrand("Acme");
        String base = "http://localhost:" + server.getAddress().getPort();
        List<String> outcome = new ArrayList<>();
        try {
            new FeatureConfigFetcher(new ConfigFetcher(null), base + "/sdk.json", base + "/app.json",
                    new ConfigFetcher.ConfigListener() {
                        public void onSuccess() { outcome.add("ok"); }
                        public void onError(HVError error) { outcome.add(error.getErrorMessage()); }
                    }).run();
        } finally {
            server.stop(0);
        }
        assertEquals("[ok]", outcome.toString());
        assertEquals(Boolean.FALSE, ErrorReporter.getInstance().getFeatureFlags().get("camera2"));
        assertEquals(Boolean.FALSE, ErrorReporter.getInstance().getFeatureFlags().get("analytics"));
    }
}
