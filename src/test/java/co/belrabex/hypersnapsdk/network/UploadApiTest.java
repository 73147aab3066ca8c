package co.belrabex.hypersnapsdk.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import retrofit2.Retrofit;

/** The multipart upload API: a face match sends both pictures, the parameters and the headers. */
@RunWith(RobolectricTestRunner.class)
public class UploadApiTest {

    @Test
    public void uploadsAPairWithItsParametersAndHeaders() throws Exception {
        List<String> received = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("appId") + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] bytes = "{\"result\":{\"match\":\"yes\"}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            UploadApi api = new Retrofit.Builder().baseUrl(base).build().create(UploadApi.class);
            MediaType jpeg = MediaType.parse("image/jpeg");
            Map<String, String> headers = new HashMap<>();
            headers.put("appId", "app-id");
            Map<String, RequestBody> params = new HashMap<>();
            params.put("type", RequestBody.create("selfie", MediaType.parse("text/plain")));
            Response<okhttp3.ResponseBody> response = api.uploadPair(base + "v1/photo/verifyPair", headers,
                    MultipartBody.Part.createFormData("selfie", "a.jpg", RequestBody.create(new byte[] {1}, jpeg)),
                    MultipartBody.Part.createFormData("id", "b.jpg", RequestBody.create(new byte[] {2}, jpeg)),
                    params).execute();
            assertEquals("{\"result\":{\"match\":\"yes\"}}", response.body().string());
        } finally {
            server.stop(0);
        }
        String request = received.get(0);
        assertTrue(request, request.startsWith("POST /v1/photo/verifyPair app-id "));
        assertTrue(request.contains("name=\"selfie\"; filename=\"a.jpg\""));
        assertTrue(request.contains("name=\"id\"; filename=\"b.jpg\""));
        assertTrue(request.contains("name=\"type\""));
    }
}
