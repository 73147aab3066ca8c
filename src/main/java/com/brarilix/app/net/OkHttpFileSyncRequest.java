/*
 * Carries what one file sync upload needs: the local file path, extra data, target URL and auth
 * headers, plus the callbacks for its outcome. It performs no network I/O itself. It is built
 * either from a DataSyncRecord, whose payload becomes the file path and whose resource path ends
 * the URL, or from explicit values with a custom resource path. The sender reads getFilePath,
 * getUrl and getHeaders, then reports back through onSuccess or one of the onError forms. Errors
 * are also recorded in Crashlytics.
 */
package com.brarilix.app.net;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.auth.AuthManager;
import com.brarilix.app.datasync.DataSyncRecord;
import com.brarilix.app.util.Config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OkHttpFileSyncRequest  {

    public static final String REQUEST_ID_KEY = "request_id";
    private String mFilePath;
    private String resourcePath;
    public Map<String, String> mHeaders;
    public String mRequestId;
    private Response.Listener<String> mListener;
    private Response.ErrorListener mErrorListener;
    private String mExtraData;

    public AuthManager mAuthManager;
    public DataSyncRecord mDataSyncRecord;

    public OkHttpFileSyncRequest(AuthManager authManager, DataSyncRecord dataSyncRecord,
                                 Response.Listener<String> listener, Response.ErrorListener errorListener) {

        mAuthManager = authManager;
        mDataSyncRecord = dataSyncRecord;
        mFilePath = dataSyncRecord.getPayload();
        mListener = listener;
        mErrorListener = errorListener;
        mExtraData = dataSyncRecord.getExtra();
    }

    public OkHttpFileSyncRequest(AuthManager authManager, String filePath, String extraData,
                                 String custom_resource_path, Response.Listener<String> listener,
                                 Response.ErrorListener errorListener){

        mAuthManager = authManager;
        mFilePath = filePath;
        mExtraData = extraData;
        mListener = listener;
        mErrorListener = errorListener;
        resourcePath = custom_resource_path;
    }

    private static String getBaseUrl() {
        return Config.webAppUrl;
    }
    private static String getUserResourceUrl(String userId) {
        return "/users/" + userId;
    }

    /**
     * Built once from the user id followed by the current epoch milliseconds, so user "u7" at 1234
     * ms gives "u71234", then cached so the request_id header and the checksum use the same value.
     */
    private String getRequestId() {
        if (mRequestId == null) {
            mRequestId = mAuthManager.getUserId() + (new Date()).getTime();
        }

        return mRequestId;
    }

    /**
     * Notifies the caller's listener first, then records the same exception in Crashlytics.
     */
    private void reportError(VolleyError error) {

        mErrorListener.onErrorResponse(error);
        //Log to firebase
        FirebaseCrashlytics.getInstance().recordException(error);

    }

    public String getFilePath() {
        return mFilePath;
    }

    public Map<String, String> getHeaders() {

        // Built on the first call and reused, so later token changes in AuthManager do not reach
        // this request's headers; the token keys are left out when their value is empty or null.
        if (mHeaders == null) {

            mHeaders = new HashMap<>();

            mHeaders.put("user_id", mAuthManager.getUserId());
            mHeaders.put(REQUEST_ID_KEY, getRequestId());
            mHeaders.put("checksum", mAuthManager.getChecksumData(getRequestId()));

            if (StringUtils.isNotEmpty(mAuthManager.getAccessTokenSharedPref())) {
                mHeaders.put("access_key", mAuthManager.getAccessTokenSharedPref());
            }
            if (StringUtils.isNotEmpty(mAuthManager.getRefreshTokenSharedPref())) {
                mHeaders.put("refresh_key", mAuthManager.getRefreshTokenSharedPref());
            }
        }

        return mHeaders;
    }

    public String getUrl() {

        // Uses the DataSyncRecord's path only when no custom path was given; the second
        // constructor never sets mDataSyncRecord, so it needs a non-null custom path. Base B, user
        // 7 and path /files give B/users/7/files.
        return getBaseUrl() +
                getUserResourceUrl(mAuthManager.getUserId()) +
                ((resourcePath ==null) ? mDataSyncRecord.getResourcePath(): resourcePath);
    }

    public String getmExtraData () {
        return mExtraData;
    }

    /**
     * Both onError forms wrap their input in a VolleyError, so the error listener always receives
     * a single error type.
     */
    public void onError(String reason) {
        reportError(new VolleyError(reason));
    }

    public void onError(Exception e) {
        reportError(new VolleyError(e));
    }

    public void onSuccess(String response) {
        mListener.onResponse(response);
    }
}
