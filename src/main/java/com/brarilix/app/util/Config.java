package com.brarilix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's server addresses and timings. They come from settings ({@link LocalPropertiesReader})
 * and are set when the class loads, so they hold before anything builds a request; loadConfig
 * reads them again, letting the preference "web_app_url" override the back end's address.
 */
public class Config {

    public static final String DEFAULT_WEB_APP_URL = "http://localhost:8080";
    public static final String WEB_APP_URL_PREFERENCE = "web_app_url";

    public static String webAppUrl;
    public static String WEB_APP_BASE_URL;
    /** Base of the v2 / v3 user data uploads. */
    public static String udUrl;
    /** Base of the credit line service (the "/cls" requests). */
    public static String clsUrl;
    /** Delay of the background sync runs. */
    public static int timeoutSeconds;
    /** Interval of the periodic bulk sync. */
    public static long cacheSeconds;
    /** How long the splash shows. */
    public static int timeoutMillis;
    /** Credentials of the document capture SDK (placeholders by default, which the back-end stand-in accepts). */
    public static String clientToken;
    public static String clientSecret;
    public static String appName;
    /** Loan amount steps shown when no ladder comes from the server (LoanProductListModel lays out 8 steps). */
    public static int[] DEFAULT_LOAN_LADDER = {1000, 2000, 3000, 5000, 7000, 10000, 15000, 20000};

    static {
        read(new LocalPropertiesReader(), null);
    }

    public static void loadConfig(Context context, LocalPropertiesReader reader, SharedPreferences preferences) {
        read(reader != null ? reader : new LocalPropertiesReader(), preferences);
    }

    private static synchronized void read(LocalPropertiesReader reader, SharedPreferences preferences) {
        String url = reader.getProperty("web_app_url", DEFAULT_WEB_APP_URL);
        if (preferences != null) {
            url = preferences.getString(WEB_APP_URL_PREFERENCE, url);
        }
        webAppUrl = stripSlash(url);
        WEB_APP_BASE_URL = webAppUrl;
        udUrl = stripSlash(reader.getProperty("ud_url", webAppUrl));
        clsUrl = stripSlash(reader.getProperty("cls_url", webAppUrl));
        timeoutSeconds = reader.getInt("timeout_seconds", 30);
        cacheSeconds = reader.getLong("cache_seconds", 900);
        timeoutMillis = reader.getInt("splash_timeout_millis", 3000);
        clientToken = reader.getProperty("client_token", "placeholder-capture-app-id");
        clientSecret = reader.getProperty("client_secret", "placeholder-capture-app-key");
        appName = reader.getProperty("app_name", "Rebase");
    }

    private static String stripSlash(String url) {
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
