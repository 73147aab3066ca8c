/*
 * Sends GET and POST calls to the web app through Retrofit, with response bodies read as String.
 * The constructor derives an OkHttp client from the shared custom client and adds
 * BlbPagesInterceptor. That interceptor gets the intermediate client built just before, so its
 * background cache refreshes skip the interceptor itself. Callers receive an unstarted
 * Call<String> to execute or enqueue. The GET helpers attach identity, checksum and token headers
 * from getHeaders, while postData sends whatever headers the caller passes.
 */
package com.brarilix.app.net;

import android.content.Context;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.util.Config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.OkHttpClient;

import org.apache.commons.lang3.StringUtils;

import app.sqlutil.TextHelper;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

public class RetrofitCallService {

    private static final String TAG = RetrofitCallService.class.getSimpleName();
    public static final String REQUEST_ID_KEY = "request_id";
    private Context mContext;

    private AuthManager authManager;

    private final ApiEndpoints apiEndpoints;

    public RetrofitCallService(Context context,CustomOkHttpClient customOkHttpClient, AuthManager authManager) {
        this.mContext = context;
        this.authManager = authManager;
        OkHttpClient.Builder builder = customOkHttpClient.getOkHttpClient().newBuilder();

        setIfDebugBuild(builder);

        // Building here yields the client instance the interceptor needs. Clients made from it by
        // newBuilder share its connection pool, dispatcher and cache, so evictions made through it
        // reach the final client's cache.
        OkHttpClient okHttpClient = builder.build();
        builder = okHttpClient.newBuilder();

        OkHttpInterceptors.BlbPagesInterceptor blbPagesInterceptor = new OkHttpInterceptors.BlbPagesInterceptor(okHttpClient);
        builder.addInterceptor(blbPagesInterceptor);

        OkHttpClient finalClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(Config.webAppUrl);
        retrofitBuilder.client(finalClient);
        // Answers are handed over on the main thread, as Retrofit does on Android (it tells the
        // platform by the VM's name, so on another VM callbacks would run on OkHttp's threads).
        retrofitBuilder.callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post);

        // The scalars converter delivers response bodies as plain String.
        ScalarsConverterFactory scalarsConverterFactory = ScalarsConverterFactory.create();
        retrofitBuilder.addConverterFactory(scalarsConverterFactory);

        Retrofit retrofit = retrofitBuilder.build();
        apiEndpoints = retrofit.create(ApiEndpoints.class);
    }

    private void setIfDebugBuild(final OkHttpClient.Builder builder) {
        String baseUrl = Config.webAppUrl;
    }
    /**
     * The user id followed by the current time in milliseconds, so "u42" at 1234 ms gives
     * "u421234"; a null id is written as "null".
     */
    private String getRequestId(AuthManager authManager) {
        return authManager.getUserId() + new Date().getTime();
    }
    public Map<String, String> getHeaders(AuthManager authManager) {
        Map<String, String> headersMap = new HashMap<>();

        String userId = authManager.getUserId();
        // Headers.of rejects null values, so a missing id is sent as the text "null".
        headersMap.put("user_id", userId != null ? userId : "null");

        String requestId = getRequestId(authManager);
        headersMap.put(REQUEST_ID_KEY, requestId);
        // The checksum is computed from this request's id, so both must come from the same
        // getRequestId call.
        headersMap.put("checksum", authManager.getChecksumData(requestId));

        // Tokens are sent only when stored and non-empty.
        if(StringUtils.isNotEmpty(authManager.getAccessTokenSharedPref())) {
            headersMap.put("access_key", authManager.getAccessTokenSharedPref());
        }
        if(StringUtils.isNotEmpty(authManager.getRefreshTokenSharedPref())) {
            headersMap.put("refresh_key", authManager.getRefreshTokenSharedPref());
        }
        return headersMap;
    }

    public Call<String> getRequest(String url, AuthManager authManager) {
        Headers headers = Headers.of(getHeaders(authManager));
        // Only one leading slash is removed, so "/feed" becomes "feed" and "//feed" becomes
        // "/feed" before it is joined with Config.webAppUrl.
        String relativeUrl = url.startsWith("/") ? url.substring(1) : url;
        String urlPath = TextHelper.appendTwoStrings(new StringBuilder(), Config.webAppUrl, relativeUrl);
        return apiEndpoints.getData(urlPath, headers);
    }

    public Call<String> postData(String url, String jsonBody, Map<String, String> headersMap) {
        Headers headers = Headers.of(headersMap);
        // The body is sent as application/json. The url goes to Retrofit as is, so a relative one
        // resolves against Config.webAppUrl.
        okhttp3.RequestBody body = okhttp3.RequestBody.create(
            okhttp3.MediaType.parse("application/json"), jsonBody);
        return apiEndpoints.postData(url, headers, body);
    }

    public Call<String> userGetRequest(String url, String urlPrefix, String baseUrl) {
        Headers headers = Headers.of(getHeaders(authManager));
        // The url gets a leading slash so it follows the user id directly. For example, "orders"
        // becomes "/orders", and the path is made of "/users/", the id and "/orders", with any
        // non-blank urlPrefix placed first.
        if (!url.startsWith("/")) {
            url = TextHelper.concatStrings("/", url);
        }
        if (StringUtils.isBlank(urlPrefix)) {
            urlPrefix = TextHelper.newBuilderString("/users/").append(authManager.getUserId()).append(url).toString();
        } else {
            urlPrefix = TextHelper.newBuilderConcat(urlPrefix, "/users/").append(authManager.getUserId()).append(url).toString();
        }
        String urlPath;
        // A given baseUrl replaces Config.webAppUrl. When no user id is known, the finished URL is
        // passed through authManager.appendParams.
        if (baseUrl != null) {
            urlPath = TextHelper.concatStrings(baseUrl, urlPrefix);
        } else {
            urlPath = TextHelper.appendTwoStrings(new StringBuilder(), Config.webAppUrl, urlPrefix);
        }
        if (authManager.getUserId() == null) {
            urlPath = authManager.appendParams(urlPath);
        }
        return apiEndpoints.getData(urlPath, headers);
    }

    public interface ApiEndpoints {
        @GET
        Call<String> getData(@Url String url, @HeaderMap Headers headers);

        @POST
        Call<String> postData(@Url String url, @HeaderMap Headers headers, @Body okhttp3.RequestBody body);

    }
}
