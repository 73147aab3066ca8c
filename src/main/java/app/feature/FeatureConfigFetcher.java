/*
 * Fetches feature-flag configurations for two keys and publishes their merge. Both requests run
 * synchronously one after the other through an API built from the fetcher's cache, so run() blocks
 * its calling thread until both finish. When both succeed, the two feature maps are combined by
 * FeatureConfigResponse.merge and stored in ErrorReporter.featureFlags, and the listener is told
 * of success. Otherwise the listener gets one onError with code 12.
 */
package app.feature;

import android.util.Log;

import co.belrabex.hypersnapsdk.features.FeatureConfigResponse;
import co.belrabex.hypersnapsdk.network.ConfigApi;
import co.belrabex.hypersnapsdk.network.ConfigFetcher;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;
import co.belrabex.hypersnapsdk.objects.HVError;

import java.util.Map;

import retrofit2.Response;

public final class FeatureConfigFetcher implements Runnable {
	
	public final ConfigFetcher service;
	
	public final String keyOne;
	
	public final String keyTwo;
	
	public final ConfigFetcher.ConfigListener listener;
	
	public FeatureConfigFetcher(ConfigFetcher service, String keyOne, String keyTwo, ConfigFetcher.ConfigListener listener) {
		this.service = service;
		this.keyOne = keyOne;
		this.keyTwo = keyTwo;
		this.listener = listener;
	}
	
	@Override
    public final void run() {
		ConfigFetcher fetcher = service;
		String key1 = keyOne;
		String key2 = keyTwo;
		try {
            ConfigApi apiService = ConfigFetcher.createApi(fetcher.cache);
            Response firstResponse = apiService.fetchFeatures(key1).execute();
            // The second request is sent even when the first has already failed, so the error
            // message can draw on both responses.
            Response secondResponse = apiService.fetchFeatures(key2).execute();
            if (firstResponse.isSuccessful() && secondResponse.isSuccessful()) {
            	FeatureConfigResponse config = (FeatureConfigResponse) firstResponse.body();
            	Map<String, Boolean> feature1 = config.getFeatureMap();
            	config = (FeatureConfigResponse) secondResponse.body();
            	Map<String, Boolean> feature2 = config.getFeatureMap();
                Map<String, Boolean> featureComparison = FeatureConfigResponse.merge(feature1, feature2);
                // The merged map replaces ErrorReporter.getInstance().featureFlags before onSuccess, so the listener already sees
                // the new value.
                ErrorReporter.getInstance().featureFlags = featureComparison;
                listener.onSuccess();
            } else {
            	// The failure message is built from both responses, even if one of them succeeded,
            	// joined by a newline.
            	String firstError = fetcher.extractErrorMessage(firstResponse);
            	String secondError = fetcher.extractErrorMessage(secondResponse);
            	listener.onError(new HVError(12, firstError + "\n" + secondError));
            }
        } catch (Exception e) {
            // Any exception, including a null body reaching config.getFeatureMap(), is logged and reported
            // through the same listener with code 12.
            Log.e("co.belrabex.hypersnapsdk.b.g.c", "getFeatureConfigs: ", e);
            listener.onError(new HVError(12, ErrorUtils.getErrorMessage(e)));
        }
    }
}
