// Stand-in for the capture SDK's API client (obfuscated k_2.m, b.a_2/e_2, f_2, b.g.a_2, b.g.e$f):
// the OCR upload and the face match post the image(s) as multipart to the endpoint the caller
// names and hand the JSON answer to the caller's APICompletionCallback on the main thread.
package co.belrabex.hypersnapsdk.network;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import co.belrabex.hypersnapsdk.HyperSnapSDK;
import co.belrabex.hypersnapsdk.imaging.ElapsedTimer;
import co.belrabex.hypersnapsdk.listeners.APICompletionCallback;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVResponse;
import co.belrabex.hypersnapsdk.objects.HyperSnapSDKConfig;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ApiClient {

    /** Error code for a request that got no usable answer. */
    public static final int NETWORK_ERROR = 12;

    private static ApiClient instance;
    private final UploadApi uploadApi;

    private ApiClient() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .build();
        Handler main = new Handler(Looper.getMainLooper());
        // Every call names its full endpoint (@Url); the base address is only Retrofit's formality.
        uploadApi = new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .callbackExecutor(main::post).build().create(UploadApi.class);
    }

    public static synchronized ApiClient getInstance() {
        if (instance == null) {
            instance = new ApiClient();
        }
        return instance;
    }

    public UploadApi uploadApi() {
        return uploadApi;
    }

    /** Same test as AppUtils.isNullOrBlank (AppUtils itself stays out of the build). */
    public static boolean isNullOrBlank(String text) {
        return text == null || text.trim().isEmpty();
    }

    /** A fresh id for one request, sent as the "uuid" header when signatures are on. */
    public static String requestUuid(String secondPath, String facePath, JSONObject headers) {
        return UUID.randomUUID().toString();
    }

    /** The client's own headers sent with every request. */
    public void addDefaultHeaders(JSONObject headers) {
        try {
            headers.put("sdk-platform", "android");
            headers.put("device-model", Build.MODEL);
        } catch (JSONException ignored) {
        }
    }

    /** Each parameter becomes a plain-text form field. */
    public Map<String, RequestBody> toPartMap(JSONObject params) {
        Map<String, RequestBody> parts = new HashMap<>();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            parts.put(key, RequestBody.create(MediaType.parse("text/plain"), params.optString(key)));
        }
        return parts;
    }

    /** Sends the document image to the OCR endpoint with params as form fields. */
    public void uploadDocument(Context context, String url, String imagePath, JSONObject headers,
                               JSONObject params, APICompletionCallback callback) {
        if (context == null || isNullOrBlank(url) || isNullOrBlank(imagePath) || !new File(imagePath).exists()) {
            callback.onComplete(new HVError(6, "Invalid input for the OCR call"), null);
            return;
        }
        JSONObject allHeaders = headers != null ? headers : new JSONObject();
        addDefaultHeaders(allHeaders);
        Map<String, String> headerMap = new HashMap<>();
        for (Iterator<String> keys = allHeaders.keys(); keys.hasNext(); ) {
            String key = keys.next();
            headerMap.put(key, allHeaders.optString(key));
        }
        HyperSnapSDKConfig config = HyperSnapSDK.config;
        if (config.getAccessToken() != null && !config.getAccessToken().isEmpty()) {
            headerMap.put("Authorization", config.getAccessToken());
        } else {
            headerMap.put("appId", String.valueOf(config.getAppId()));
            headerMap.put("appKey", String.valueOf(config.getAppKey()));
        }
        File file = new File(imagePath);
        MultipartBody.Part image = MultipartBody.Part.createFormData("image", file.getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), file));
        uploadApi.uploadSingle(url, headerMap, image, toPartMap(params != null ? params : new JSONObject()))
                .enqueue(new ResultCallback(url, callback, new ElapsedTimer()));
    }

    /** Turns the server's answer into the callback's (error, response) pair. */
    public static class ResultCallback implements Callback<ResponseBody> {
        private final String endpoint;
        private final APICompletionCallback callback;
        private final ElapsedTimer timer;

        public ResultCallback(String endpoint, APICompletionCallback callback, ElapsedTimer timer) {
            this.endpoint = endpoint;
            this.callback = callback;
            this.timer = timer;
        }

        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            try {
                ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                JSONObject json = new JSONObject(body != null ? body.string() : "{}");
                if (response.isSuccessful()) {
                    callback.onComplete(null, new HVResponse(null, json));
                } else {
                    callback.onComplete(new HVError(response.code(), json.optString("message", response.message())),
                            new HVResponse(null, json));
                }
            } catch (Exception e) {
                callback.onComplete(new HVError(NETWORK_ERROR, endpoint + ": " + e.getMessage()), null);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            callback.onComplete(new HVError(NETWORK_ERROR, endpoint + " failed after " + timer.elapsed()
                    + " ms: " + t.getMessage()), null);
        }
    }
}
