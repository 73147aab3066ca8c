/*
 * Holds an HTTP cache and a single-thread executor for configuration work, sends fetch failures to
 * the event logger, and builds the Retrofit client for the configuration service. ConfigCallback
 * calls showError and reports back through ConfigListener. extractErrorMessage does the same for
 * any response, but always uses the silent logging call.
 */
package co.belrabex.hypersnapsdk.network;

import android.util.Log;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import retrofit2.Response;

public class ConfigFetcher {
    private static final String LOGTAG = ConfigFetcher.class.getCanonicalName();
    public static ConfigFetcher instance;
    public final Cache cache;
    static final String DEFAULT_MESSAGE = "Server Error";
    public final ExecutorService executor = Executors.newSingleThreadExecutor();


    public ConfigFetcher(Cache cache) {
        this.cache = cache;
    }

    /**
     * Returns an empty string for a successful response. Otherwise it logs a silent failure with
     * the raw status code and returns the error body text, or "Server Error" when there is no body
     * or reading it fails.
     */
    public final <T> String extractErrorMessage(Response<T> response) {
        String msg = DEFAULT_MESSAGE;
        if (response.isSuccessful()) {
            return "";
        }
        if (response.errorBody() != null) {
            try {
                msg = response.errorBody().string();
            } catch (IOException e) {
                Log.e(LOGTAG, ErrorUtils.getErrorMessage(e));
            }
        }
        showError(false, msg, response.raw().code());
        return msg;
    }

    /**
     * Nothing is logged unless event logging is enabled and a logger is set; showProgress only
     * picks the regular or the silent failure call.
     */
    public final void showError(boolean showProgress, String msg, int statusCode) {
        if (showProgress) {
            if (ErrorReporter.getInstance().eventLoggingEnabled && ErrorReporter.getInstance().eventLogger != null) {
                ErrorReporter.getInstance().eventLogger.logConfigFetchFailure(msg, statusCode);
            }
        } else {
            if (ErrorReporter.getInstance().eventLoggingEnabled && ErrorReporter.getInstance().eventLogger != null) {
                ErrorReporter.getInstance().eventLogger.logConfigFetchFailureSilent(msg, statusCode);
            }
        }
    }

    /**
     * ConfigCallback calls onSuccess after storing the fetched body, and onError with either the
     * HTTP status or code 12.
     */
    public interface ConfigListener {
        void onSuccess();
        void onError(HVError error);
    }

    /** The configuration service. Every call names its full address; the base is a placeholder on this machine. */
    public static ConfigApi createApi(Cache cache) {
        // The cache passed in is attached to the OkHttp client, so every call made through this
        // service shares it.
        OkHttpClient client = new OkHttpClient.Builder().cache(cache).build();
        return new Retrofit.Builder().baseUrl("http://localhost/").client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(ConfigApi.class);
    }
}
