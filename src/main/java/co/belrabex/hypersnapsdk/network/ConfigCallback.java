/*
 * Handles the result of a remote configuration fetch. A successful response stores its body in the
 * shared error reporter and signals success. A network failure or a non-success status logs a
 * failure through the fetcher, replaces or resets the stored configuration and signals an error.
 * The showProgress flag chooses between the regular and the silent event-log calls on every path.
 */
package co.belrabex.hypersnapsdk.network;

import android.util.Log;

import androidx.annotation.NonNull;

import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.remote.RemoteConfig2;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigCallback implements Callback<RemoteConfig2> {

    public final ConfigFetcher configManager;
    public final ConfigFetcher.ConfigListener listener;
    /**
     * When true, the regular event-log calls are used; when false, the silent ones.
     */
    public final boolean showProgress;

    public ConfigCallback(
            ConfigFetcher hvNetworkManager,
            boolean showProgress,
            ConfigFetcher.ConfigListener listener
    ) {
        this.configManager = hvNetworkManager;
        this.showProgress = showProgress;
        this.listener = listener;
    }

    @Override
    public void onFailure(@NonNull Call<RemoteConfig2> call, @NonNull Throwable t) {
        // The same code, 12, goes both to the logged failure and to the HVError handed to the
        // listener.
        if (showProgress)
            configManager.showError(true, ErrorUtils.getErrorMessage(t), 12);
        // The stored configuration is replaced with a freshly built object before the listener
        // hears of the error, so code reading it from onError onward sees that object.
        ErrorReporter.getInstance().remoteConfig = new RemoteConfig2();
        listener.onError(new HVError(12, "Could not get remote configs"));
    }

    @Override
    public void onResponse(@NonNull Call<RemoteConfig2> call, @NonNull Response<RemoteConfig2> response) {
        if (response.isSuccessful()) {
            // Report the successful fetch to the event logger, if it is enabled
            if (showProgress) {
                if (ErrorReporter.getInstance().eventLoggingEnabled && ErrorReporter.getInstance().eventLogger != null) {
                    ErrorReporter.getInstance().eventLogger.logConfigFetchSuccess();
                }
            } else if (ErrorReporter.getInstance().eventLoggingEnabled && ErrorReporter.getInstance().eventLogger != null) {
                ErrorReporter.getInstance().eventLogger.logConfigFetchSuccessSilent();
            }
            ErrorReporter.getInstance().remoteConfig = response.body();
            listener.onSuccess();
        } else {
            // Falls back to the fetcher's default message when there is no error body or reading
            // it throws. The raw HTTP status code goes to both the failure log and the HVError.
            String msg = ConfigFetcher.DEFAULT_MESSAGE;
            if (response.errorBody() != null) {
                try {
                    msg = response.errorBody().string();
                } catch (IOException e) {
                    Log.e(ConfigCallback.class.getCanonicalName(), ErrorUtils.getErrorMessage(e));
                }
            }
            configManager.showError(showProgress, msg, response.raw().code());
            ErrorReporter.getInstance().resetRemoteConfig();
            listener.onError(new HVError(response.raw().code(), "Could not get remote configs"));
        }
    }
}
