/*
 * Sends a local file to request.getUrl() as a multipart POST, then calls the request's onSuccess
 * or onError with the response body or the exception. upload blocks the calling thread.
 * uploadAsync runs it as an AsyncTask on a single-thread executor, so async uploads run one at a
 * time in submit order. For URLs outside the listed path fragments, with no stored access_key,
 * upload first triggers CustomRequestHandler.sendOAuthTokenRequest. It then fetches tokens with a
 * blocking GET and saves refresh_key and access_key to SharedPreferences. The constructor
 * registers the service on the EventBus.
 */
package com.brarilix.app.net;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.StrictMode;
import android.util.Log;

import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.CustomRequestHandler;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.util.Config;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadService
{
    public static final String JPG_CONTENT_TYPE = "image/jpg";
    private static final MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
    private static final MediaType MEDIA_TYPE_JPG = MediaType.parse(JPG_CONTENT_TYPE);

    /**
     * Client used only for the upload POST; the token GET builds its own client with default
     * timeouts.
     */
    private final OkHttpClient client = new OkHttpClient();
    public EventBus mEventBus;
    /**
     * Created once by getRequestId and reused for the life of this service.
     */
    public String mRequestId;

    public CustomRequestHandler mCustomRequestHandler;
    public SharedPreferences mSharedPreferences;
    public AuthManager mAuthManager;
    public Executor mExecutor;

    public FileUploadService(EventBus eventBus, CustomRequestHandler customRequestHandler,
                             SharedPreferences sharedPreferences, AuthManager authManager) {
        // 10 s to connect, 120 s per read, 300 s per write; these apply only to the upload POST.
        client.setConnectTimeout(10, TimeUnit.SECONDS);
        client.setReadTimeout(120, TimeUnit.SECONDS);
        client.setWriteTimeout(300, TimeUnit.SECONDS);

        // One thread, so tasks from uploadAsync never overlap.
        mExecutor = Executors.newSingleThreadExecutor();
        mEventBus = eventBus;
        mEventBus.register(this);

        mCustomRequestHandler = customRequestHandler;
        mSharedPreferences = sharedPreferences;
        mAuthManager = authManager;
    }

    /**
     * Appends the current epoch milliseconds to the user id string, e.g. user id "u7" at time 1000
     * gives "u71000". Later calls return the stored value.
     */
    private String getRequestId() {
        if (mRequestId == null) {
            mRequestId = mAuthManager.getUserId() + new Date().getTime();
        }
        return mRequestId;
    }

    public void upload(OkHttpFileSyncRequest request) {
        // No existence check here; FileUploadRequestBody opens the file only when the body is
        // written, so a missing file fails inside the try below.
        String filePath = request.getFilePath();
        String extraData = request.getmExtraData();
        File sourceFile = new File(filePath);

        RequestBody requestBody = null;

        // Both branches send the file as form part uploaded_data typed image/jpg, whatever its
        // extension. A non-null extraData adds an extracted_data text part.
        if (extraData!=null) {
            requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("uploaded_data", sourceFile.getName(), new FileUploadRequestBody(sourceFile, JPG_CONTENT_TYPE, mEventBus))
                    .addFormDataPart("extracted_data", extraData)
                    .build();
        } else {
            requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("uploaded_data", sourceFile.getName(), new FileUploadRequestBody(sourceFile, JPG_CONTENT_TYPE, mEventBus))
                    .build();
        }

        /*
         * Fetches OAuth tokens for non-BI requests when no access key is stored
         */
        if (!request.getUrl().contains("/bi/") && !request.getUrl().contains("/sync?") &&
                !request.getUrl().contains("/null/") && !request.getUrl().contains("/files/") &&
                !request.getUrl().contains("/userdata/")) {
            // Fetches only when access_key is absent and refresh_key is not
            // "auth_params_disabled_webapp". With no keys stored it fetches; with that refresh_key
            // value, or any stored access_key, it skips.
            if (!(mSharedPreferences.getString("refresh_key", null) != null && "auth_params_disabled_webapp".equals(mSharedPreferences.getString("refresh_key", null)))
                    && mSharedPreferences.getString("access_key", null) == null) {
                mCustomRequestHandler.sendOAuthTokenRequest();

                Map<String, Object> headers = new HashMap<>();
                headers.put("user_id", mAuthManager.getUserId());
                headers.put("request_id", getRequestId());
                // The checksum is computed from the same id sent in request_id, so the two headers
                // match.
                headers.put("checksum", mAuthManager.getChecksumData(getRequestId()));

                String url = Config.webAppUrl + "/users/"+ mAuthManager.getUserId() +"/get_oauth_tokens" ;
                Request.Builder builderr = new Request.Builder();
                for (Map.Entry<String, Object> entry : headers.entrySet()) {
                    builderr.addHeader(entry.getKey(), entry.getValue().toString());
                }

                Request okHttpRequestObject = builderr.url(url).get().build();

                // Lets the blocking execute below run even on a thread whose StrictMode policy
                // forbids network access; the relaxed policy stays on this thread afterwards.
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);

                OkHttpClient httpClient = new OkHttpClient();

                try {
                    // Token-fetch failures, non-2xx answers and bad JSON are only printed; the
                    // upload POST below runs regardless.
                    com.squareup.okhttp.Response responseObject = httpClient.newCall(okHttpRequestObject).execute();
                    Log.wtf("bank statement", "uploadFile: "+ responseObject);

                    if (responseObject.isSuccessful()) {
                        try {

                            String jsonData = responseObject.body().string();
                            JSONObject Jobject = new JSONObject(jsonData);
                            SharedPreferences.Editor editor = mSharedPreferences.edit();

                            // getString throws when a key is missing, so commit is skipped and
                            // neither key is saved.
                            editor.putString("refresh_key", Jobject.getString("refresh_key"));
                            editor.putString("access_key", Jobject.getString("access_key"));
                            editor.commit();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    responseObject.body().close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        Request.Builder builder = new Request.Builder();
        // Copies the request's own headers onto the POST.
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        Request okHttpRequest = builder.url(request.getUrl())
                .post(requestBody)
                .build();

        try {
            com.squareup.okhttp.Response response = client.newCall(okHttpRequest).execute();

            // Reading the body consumes it. A non-2xx response sends the text to onError, and a
            // 2xx response sends it to onSuccess.
            if (!response.isSuccessful()) {
                request.onError(response.body().string());
            } else {
                request.onSuccess(response.body().string());
            }
        } catch (Exception e) {
            // Catches network, timeout and body-read failures, and also anything thrown by
            // onSuccess or onError. onError can therefore run after onSuccess has already been
            // called.
            request.onError(e);
        }
    }

    /**
     * Returns at once. The task waits on the single-thread mExecutor, so uploads start in the
     * order they were submitted.
     */
    public void uploadAsync(OkHttpFileSyncRequest request) {
        AsyncFileUploadTask asyncFileUploadTask = new AsyncFileUploadTask();
        asyncFileUploadTask.executeOnExecutor(mExecutor, request);
    }

    /**
     * Inner class, so each task calls this service's upload, once per request passed to it, on the
     * executor thread.
     */
    public class AsyncFileUploadTask extends AsyncTask<OkHttpFileSyncRequest, Integer, Void> {

        @Override
        protected Void doInBackground(OkHttpFileSyncRequest... okHttpRequests) {
            for (OkHttpFileSyncRequest okFileHttpRequest : okHttpRequests) {
                upload(okFileHttpRequest);
            }
            return null;
        }

    }

}
