/*
 * Keeps the signed-in user's id and tokens and fetches them from the web app's login endpoint when
 * they are not stored yet. Its collaborators are set after construction, so init() or
 * initUserLogin() may only run once injection is done. A request first waits until a Facebook
 * profile id or Google id exists, polling every second, then builds a URL from appendParams() and
 * queues a Volley request. onResponse() stores the tokens in SharedPreferences, starts the
 * user-data work, logs AppsFlyer and Firebase login events, and retries after 5000 ms on failure.
 * The advertising id is fetched in the background and cached in memory and preferences.
 */
package com.brarilix.app.auth;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.brarilix.app.db.Profile;
import com.brarilix.app.events.EventBus;
import com.brarilix.app.events.FirebaseEvent.FirebaseAnalyticsEvent;
import com.brarilix.app.events.UserIdLoadEvent;
import com.brarilix.app.interactor.ClientConfigurationActiveRecord;
import com.brarilix.app.interactor.ProfileActiveRecord;
import com.brarilix.app.net.BoltRequestQueue;
import com.brarilix.app.notifications.FCMTokenService;
import com.brarilix.app.userdata.UserDataWorkManager;
import com.brarilix.app.util.Config;
import com.fenbelix.core.utils.Utility;
import com.fenbelix.core.utils.PermissionHelper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import app.sqlutil.TextHelper;

/**
 * Serves as its own Volley success and error listener, so default login requests come back to
 * onResponse() or onErrorResponse().
 */
public class AuthManager implements Response.Listener<JSONObject>, Response.ErrorListener {

    /**
     * Keys shared between SharedPreferences entries, response JSON fields and query parameter
     * names.
     */
    public static final String REFERRER_KEY = "referrer";
    public static final String CHECKSUM_KEY = "checksum";
    public static final String NAME_KEY = "email_name";
    public static final String ACCESS_KEY = "access_key";
    public static final String REFRESH_KEY = "refresh_key";
    public static final String AUTH_TOKEN_KEY = "access_token";
    public static final String USER_ID_KEY = "user_id";
    public static final String FCM_TOKEN_KEY = "fcm_token";
    public static final String FB_REF_KEY = "fb_ref";
    public static final String GOOGLE_AD_ID_KEY = "google_ad_id";
    public static final String GOOGLE_ID_KEY = "google_id";
    public static final String APP_VERSION = "app_version";
    public static final String ID_TOKEN = "id_token";
    public static final String PHONE_NUMBER= "phone_number";
    public static final String EMAIL_KEY = "primary_email";
    public static final String LOAN_DISBURSAL_APPROVED = "loan_disbursal_approved";
    public static final String KYC_COMPLETED = "kyc_completed";

    /**
     * Preference flag that makes the "user_logged_in" Firebase event fire only once per install.
     */
    public static final String USER_ID_SYNCED = "user_id_synced";
    public static final String AUTH_PARAMS_DISABLED_WEBAPP = "auth_params_disabled_webapp";

    private static final String DEFAULT_EMAIL = "test@app.example";

    public static final String FAQ_LANGUAGE ="ENGLISH";


    /**
     * Caps ad-id retries: attempts run with retry 0 through 5, so one chain makes at most six
     * background lookups.
     */
    private static final int MAX_RETRY_COUNT = 5;


    public Context mContext;

    public SharedPreferences mSharedPreferences;

    public BoltRequestQueue mRequestQueue;

    private String mEmail;
    private String mName;
    private String mAuthToken;
    private String mIdToken;
    private String mUserId;
    private String mAdId;

    private String mRefreshToken;
    private String mAccessToken;
    private String mAppInstanceId;

    /**
     * Stays null until a "last_sync_timestamp" preference exists.
     */
    private Long mLastSyncTimeStamp;

    public EventBus eventBus;
    /**
     * Guards init() so the first login request and the ad-id fetch start only once.
     */
    private boolean initComplete;

    /**
     * Null when the constructing thread had no Looper, since new Handler() then throws;
     * requestAuthData() then creates one on the main looper.
     */
    private Handler mHandler;

    public ClientConfigurationActiveRecord mClientConfig;
    public FCMTokenService fcmTokenService;
    public ProfileActiveRecord profileActiveRecord;
    public UserDataWorkManager userDataWorkManager;
    private FirebaseAnalyticsEvent firebaseAnalyticsEvent;
    /**
     * Last path segment of the login URL; initUserLogin() replaces it.
     */
    private String loginType = "google_sign_in";

    public ExecutorService executors;

    /**
     * Sets only the FCM service and handler; preferences, context, request queue and other fields
     * are injected afterwards and are null until then.
     */
    public AuthManager(FCMTokenService fcmTokenService){
        try {
            this.fcmTokenService = fcmTokenService;
            mHandler = new Handler();
        }catch (Exception e){

        }
    }

    /**
     * Skips the network when a user id and auth token are already in memory or preferences and
     * just announces them with UserIdLoadEvent.
     */
    public synchronized void init() {
        if (!initComplete) {
            if (getUserId() == null || getAuthToken() == null) {
                requestAuthData(0);
            } else {
                eventBus.post(new UserIdLoadEvent());
            }
            initComplete = true;

            getGoogleAdId();
        }
    }

    /**
     * Reads through the lazy getters, so a value found in preferences is cached as a side effect.
     */
    public boolean isReady() {
        return getUserId() != null && getAuthToken() != null;
    }

    private void requestAuthData(int delay) {
        requestAuthData(delay, this);
    }

    /**
     * Any request sent uses this as its error listener, so a failed request is retried through
     * requestAuthData(5000) with this as listener, not the caller's responseListener.
     */
    private void requestAuthData(int delay, final Response.Listener responseListener) {

        try {
            // Starts an asynchronous lookup; the URL built two lines below may lack
            // app_instance_id on the first call.
            setAppInstanceId();
            checkAuthId();
            String webAppUrl = getNewUserUrl();

            Request r = new JsonObjectRequest(webAppUrl, null, responseListener, this);
            // No retries and backoff multiplier 1: each attempt waits the configured timeout, or
            // 180000 ms when no client config is injected, and failures are retried by
            // onErrorResponse() instead.
            r.setRetryPolicy(new DefaultRetryPolicy(mClientConfig == null ? 180000
                    : mClientConfig.getValue(ClientConfigurationActiveRecord.VOLLEY_TIMEOUT_IN_MS).intValue(), 0, 1));

            mRequestQueue.addDelayedRequest(r, delay);


        } catch (AuthFieldMissingException e) {
            //This means we do not have an fb or google id yet

            if(mHandler==null) {
                // Polls every 1000 ms for as long as neither id exists; once one appears, the
                // request is queued with a further 1000 ms delay.
                mHandler = new Handler(Looper.getMainLooper());
            }
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    requestAuthData(1000, responseListener);
                }
            }, 1000);
        }
    }

    /**
     * Wipes all of this app's data through ActivityManager; the platform also kills the app's
     * process.
     */
    public void clearAppData(){
        ((ActivityManager)mContext.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }

    /**
     * Throws rather than returning false so requestAuthData() can switch to its polling branch.
     */
    private void checkAuthId() throws AuthFieldMissingException {
        //make sure either google or facebook id is available
        String fbId = getFbId();
        String googleId = getGoogleId();
        if (fbId == null && googleId == null) {
            throw new AuthFieldMissingException(AuthFieldMissingException.FieldType.AUTH_ID);
        }
    }

    public boolean hasAuthId() {
        String fbId = getFbId();
        String googleId = getGoogleId();
        return fbId != null || googleId != null;
    }

    /**
     * Returns "1" or "0" as text because the result goes straight into the "rooted" query
     * parameter. The three checks run in order, each only when the earlier ones found nothing.
     */
    private String isDeviceRooted() {
        boolean isRooted = false;
        String tags = android.os.Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            isRooted = true;
        }

        if (!isRooted) {
            String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                    "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                    "/system/bin/failsafe/su", "/data/local/su"};
            for (String path : paths) {
                if (TextHelper.fileExists(path)) {
                    isRooted = true;
                    break;
                }
            }
        }

        // Any failure starting or reading the command is swallowed and leaves the result at "0";
        // the process is destroyed in every case.
        if (!isRooted) {
            Process process = null;
            try {
                process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                if (in.readLine() != null) isRooted = true;
            } catch (Throwable t) {
            } finally {
                if (process != null) process.destroy();
            }
        }
        return isRooted ? "1" : "0";
    }

    /**
     * Tags the AppsFlyer user with the server-issued user id and logs an "af_login" event carrying
     * the same id.
     */
    private void generateInAppLoginEventOnAppsFlayer() {

        AppsFlyerLib.getInstance().setCustomerUserId(mUserId);

        Map<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_customer_user_id", mUserId);
        AppsFlyerLib.getInstance().logEvent(mContext, "af_login", eventValue);

    }


    /**
     * Queues the user-data work only when every optional permission is granted and the
     * prominent-disclosure consent flag is true.
     */
    private void startUserDataSynService() {
        if(PermissionHelper.hasAllPermissionsStatic(mContext, PermissionHelper.instance.optionalPermissions) && mSharedPreferences.getBoolean("prominent_disclosure_consent",false)){
            userDataWorkManager.enqueWorkManager();
        }
    }

    public String getAndroidId() {
        return Utility.getAndroidId(mContext);
    }

    /**
     * Hashes the phone number followed by the auth token with MD5 and Base64-encodes the 16-byte
     * digest without line breaks, giving a 24-character string. Returns null if hashing fails,
     * after recording the exception in Crashlytics.
     */
    public String getChecksumData(String phoneNumber){
        String result = null;
        try {
            String authId = getAuthToken();

            String checksumVal = phoneNumber+authId;

            MessageDigest hash = MessageDigest.getInstance("MD5");

            result = Base64.encodeToString(hash.digest((checksumVal.getBytes()))
                    , Base64.NO_WRAP);
        }
        catch(Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return result;
    }

    /**
     * Appends the user and device query parameters to the given URL.
     */
    public String appendParams(String baseUrl) {
        // Uri.Builder encodes each appended value, so callers pass raw strings.
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        try {
            if (getEmail() != null) {
                builder = builder.appendQueryParameter("email", getEmail());
            }
        } catch (AuthFieldMissingException e) {
            //Do nothing, email is optional
        }

        // Several values here come from asynchronous lookups (ad id, app instance id) and may
        // still be null when the URL is built.
        builder = builder
                .appendQueryParameter("name", getName())
                .appendQueryParameter("device_id", null)
                .appendQueryParameter("android_id", getAndroidId())
                .appendQueryParameter("rooted", isDeviceRooted())
                .appendQueryParameter("locale", getSelectedLocale())
                .appendQueryParameter("app_instance_id", mAppInstanceId)
                .appendQueryParameter("google_ad_id", getGoogleAdId())
                .appendQueryParameter("app_store_key", "google_play_store")
                .appendQueryParameter("fcm_token", fcmTokenService.getFcmToken())
                .appendQueryParameter(FB_REF_KEY, getFbRef())
                .appendQueryParameter("utm_source", mSharedPreferences.getString("utm_source","client_unknown"))
                .appendQueryParameter("utm_campaign", mSharedPreferences.getString("utm_campaign","client_unknown"))
                .appendQueryParameter(APP_VERSION, String.valueOf(562))
                .appendQueryParameter(ID_TOKEN,getIdToken());

        // Facebook id, Google id, phone number and referral code are appended only when present,
        // so the server must accept any of them missing.
        String fbId = getFbId();
        if (fbId != null) {
            builder = builder.appendQueryParameter("fb_id", fbId);
        }
        String googleId = getGoogleId();
        if (googleId != null) {
            builder = builder.appendQueryParameter(GOOGLE_ID_KEY, googleId);
        }

        if(getPhoneNumber()!=null){
            builder = builder.appendQueryParameter(PHONE_NUMBER, getPhoneNumber());
        }

        // Read from a separate preferences file named "referral_code", not from the injected
        // preferences.
        String code = mContext.getSharedPreferences("referral_code", Context.MODE_PRIVATE)
                .getString("REFERRAL_CODE", null);
        if (code != null) {
            builder = builder.appendQueryParameter("referral_code", code);
        }

        builder.build().toString();
        return builder.build().toString();
    }



    /**
     * Example: with the default loginType the path ends in
     * "/users/onboarding/userLogin/create/google_sign_in".
     */
    private String getNewUserUrl() {
        String authUrl = Config.webAppUrl + "/users/onboarding/userLogin/create/"+loginType;
        return appendParams(authUrl);
    }


    public String getGoogleId() {
        return mSharedPreferences.getString(GOOGLE_ID_KEY, null);
    }

    private String getFbRef() {
        return mSharedPreferences.getString(FB_REF_KEY, null);
    }

    public String getIdToken() {
        return mSharedPreferences.getString(ID_TOKEN, null);
    }


    private String getSelectedLocale() {
        return mSharedPreferences.getString("selected-locale",null);
    }

    private String getPhoneNumber() {
        return mSharedPreferences.getString(PHONE_NUMBER, null);
    }


    /**
     * Parse failures are recorded and the default login request is repeated after 5000 ms, with no
     * retry limit.
     */
    @Override
    public void onResponse(JSONObject response) {

        try {
            handleResponse(response);
        } catch (JSONException e) {

            FirebaseCrashlytics.getInstance().recordException(e);

            Log.e(getClass().getName(), "Failed to PARSE auth info from server :- " + e.getMessage(), e.getCause());
            //Keep retrying till we get a response;
            requestAuthData(5000);
        }

    }

    public void handleResponse(JSONObject response) throws JSONException {
        // The login request answers {user:{...}, param:{...}}; its user part holds the fields.
        JSONObject user = response.optJSONObject("user");
        if (user != null) {
            response = user;
        }
        // getString() throws on a missing key, so preferences are only written when all four
        // fields exist; fields assigned before the failing key keep their new values in memory.
        mUserId = response.getString(USER_ID_KEY);
        mAuthToken = response.getString(AUTH_TOKEN_KEY);
        mRefreshToken = response.getString(REFRESH_KEY);
        mAccessToken = response.getString(ACCESS_KEY);

        SharedPreferences.Editor editor = mSharedPreferences.edit();

        editor.putString(USER_ID_KEY, mUserId);
        editor.putString(AUTH_TOKEN_KEY, mAuthToken);
        editor.putString(REFRESH_KEY, mRefreshToken);
        editor.putString(ACCESS_KEY, mAccessToken);
        // commit() writes synchronously, so the tokens are persisted before the sync work and
        // events below start.
        editor.commit();

        startUserDataSynService();

        generateInAppLoginEventOnAppsFlayer();

        if (!mSharedPreferences.getBoolean(USER_ID_SYNCED, false) && mUserId!=null) {
            firebaseAnalyticsEvent = new FirebaseAnalyticsEvent();
            // The user id must parse as a long here.
            firebaseAnalyticsEvent.logFirebaseAnalyticsEvent(mContext, Long.valueOf(mUserId), "user_logged_in");
            SharedPreferences.Editor miscEditor = mSharedPreferences.edit();
            miscEditor.putBoolean(USER_ID_SYNCED, true);
            miscEditor.commit();
        }
    }

    private String getReferrerString() {
        return mSharedPreferences.getString(
                "referrer_key"
                , "utm_source=client_unknown&utm_campaign=client_unknown"
        );
    }

    /**
     * The preference is read only while the in-memory value is null; once set, later preference
     * changes are not seen.
     */
    public String getUserId() {
        if (mUserId == null && mSharedPreferences.contains(USER_ID_KEY)) {
            mUserId = mSharedPreferences.getString(USER_ID_KEY, null);
        }
        return mUserId;
    }

    public String getAuthToken() {
        if (mAuthToken == null && mSharedPreferences.contains(AUTH_TOKEN_KEY)) {
            mAuthToken = mSharedPreferences.getString(AUTH_TOKEN_KEY, null);
        }
        return mAuthToken;
    }

    /**
     * Re-reads preferences when the cache is null or 0; returns null if the key was never stored.
     */
    public Long getLastSyncTimeStamp() {
        if (mLastSyncTimeStamp == null || mLastSyncTimeStamp == 0) {
            if (mSharedPreferences.contains("last_sync_timestamp")) {
                mLastSyncTimeStamp = mSharedPreferences.getLong("last_sync_timestamp", 0);
            }
        }
        return mLastSyncTimeStamp;
    }


    /**
     * Preferences take priority; when they hold no email but a Facebook profile id exists, the
     * in-memory value is written under EMAIL_KEY.
     */
    public String getEmail() throws AuthFieldMissingException {
        if (mSharedPreferences.contains(EMAIL_KEY)) {
            mEmail = mSharedPreferences.getString(EMAIL_KEY, null);
        } else if (getFbId() != null) {
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString(EMAIL_KEY, mEmail);
            editor.commit();
        }

        if (mEmail == null) {
            throw new AuthFieldMissingException(AuthFieldMissingException.FieldType.EMAIL);
        }
        return mEmail;
    }


    public String getName() {
        return mSharedPreferences.getString(NAME_KEY, null);
    }

    public boolean isOlyvApp() {
        return mSharedPreferences.getBoolean("is_olyv_app", true);
    }

    /**
     * Null when no profile is stored under ProfileActiveRecord.ACCOUNT_ID.
     */
    private String getFbId() {
        String fbId = null;
        Profile profile = profileActiveRecord.find(ProfileActiveRecord.ACCOUNT_ID);
        if (profile != null) {
            fbId = profile.getFbId();
        }
        return fbId;
    }

    /**
     * Retries with no limit, 5000 ms after each failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e(getClass().getName(), "Failed to GET auth info from server :- " + error.getMessage(), error.getCause());
        //Keep retrying till we get a response;
        requestAuthData(5000);
    }

    public void saveGoogleAdId(String adId) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(GOOGLE_AD_ID_KEY, adId);
        editor.commit();
    }

    public String getGoogleAdId() {
        return getGoogleAdId(0);
    }

    /**
     * Returns at once: the cached or stored id, or null while a background lookup runs, whose
     * result lands in mAdId and preferences for later calls.
     */
    public String getGoogleAdId(final int retry) {

        if (mAdId == null) {
            mAdId = mSharedPreferences.getString(GOOGLE_AD_ID_KEY, null);
        }
        // Fetch the ad id in the background, retrying a limited number of times
        if (mAdId == null) {
            AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
                @Override
                protected String doInBackground(Void... params) {
                    String adId = null;
                    try {
                        // AdvertisingIdClient blocks and may not run on the main thread, hence the
                        // AsyncTask.
                        adId = AdvertisingIdClient.getAdvertisingIdInfo(mContext).getId();
                    }catch(Exception e){
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }

                    return adId;
                }

                @Override
                protected void onPostExecute(String result) {
                    if (result != null) {
                        AuthManager.this.setmAdId(result);
                        AuthManager.this.saveGoogleAdId(result);
                    } else if (retry < MAX_RETRY_COUNT) {
                        getGoogleAdId(retry + 1);
                    }
                }
            };

            // Thread-pool executor lets lookups run in parallel with other AsyncTasks instead of
            // queuing on the serial executor.
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        return mAdId;
    }


    public String getAccessTokenSharedPref() {
        return mSharedPreferences.getString(ACCESS_KEY, null);
    }

    public String getRefreshTokenSharedPref() {
        return mSharedPreferences.getString(REFRESH_KEY, null);
    }


    /**
     * The message is the FieldType name, for example "AUTH_ID"; the constructor parameter accepts
     * any field type.
     */
    public static class AuthFieldMissingException extends Exception {

        public AuthFieldMissingException(FieldType deviceId) {
            super(deviceId.toString());
        }

        public enum FieldType {
            DEVICE_ID, EMAIL, FB_ID, AUTH_ID, DEVICE_ROOTED
        }

    }

    public String getmAdId() {
        return mAdId;
    }

    public void setmAdId(String mAdId) {
        this.mAdId = mAdId;
    }

    public String getmRefreshToken() {
        return mRefreshToken;
    }

    public void setmRefreshToken(String mRefreshToken) {
        this.mRefreshToken = mRefreshToken;
    }

    public String getmAccessToken() {
        return mAccessToken;
    }

    public void setmAccessToken(String mAccessToken) {
        this.mAccessToken = mAccessToken;
    }

    /**
     * Fetches the Firebase app instance id only while none is cached; the value arrives later
     * through the completion listener and is kept only on success.
     */
    public void setAppInstanceId() {
        if(mAppInstanceId==null) {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(mContext);

            if (firebaseAnalytics != null) {
                firebaseAnalytics.getAppInstanceId().addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (task.isSuccessful()) {
                            mAppInstanceId = task.getResult();
                        }
                    }
                });
            }
        }
    }

   /**
    * Sends immediately with the caller's listener; the new loginType also applies to later default
    * requests, such as those from onErrorResponse().
    */
   public synchronized void initUserLogin(String type, Response.Listener responseListener) {
        loginType = type;
        requestAuthData(0, responseListener);
    }
}
