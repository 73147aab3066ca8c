package app.feature;

import android.util.Log;

import co.belrabex.hypersnapsdk.features.b;
import co.belrabex.hypersnapsdk.network.a_2;
import co.belrabex.hypersnapsdk.network.c_2;
import co.belrabex.hypersnapsdk.network.d_2;
import co.belrabex.hypersnapsdk.imaging.h_2;
import co.belrabex.hypersnapsdk.imaging.n_2;
import co.belrabex.hypersnapsdk.f.i_2;
import co.belrabex.hypersnapsdk.objects.HVError;

import java.util.Map;

import retrofit2.Response;

/**
 * Both execute() calls are synchronous Retrofit requests, so this must run off the Android main
 * thread.
 */
public final class FeatureConfigFetcher implements Runnable {
	
	public final c_2 service;
	
	public final String keyOne;
	
	public final String keyTwo;
	
	public final c_2.b listener;
	
	public FeatureConfigFetcher(c_2 service, String keyOne, String keyTwo, c_2.b listener) {
		this.service = service;
		this.keyOne = keyOne;
		this.keyTwo = keyTwo;
		this.listener = listener;
	}
	
	@Override
    public final void run() {
		c_2 fetcher = service;
		String key1 = keyOne;
		String key2 = keyTwo;
		c_2.b l = listener;
		try {
            d_2 apiService = a_2.a(fetcher.c);
            // The requests run one after the other. If the first throws, the second is never sent.
            Response firstResponse = apiService.a(key1).execute();
            Response secondResponse = apiService.a(key2).execute();
            // Both responses must succeed. Otherwise the error text from each is joined with a
            // newline and reported under code 12.
            if (firstResponse.isSuccessful() && secondResponse.isSuccessful()) {
            	b config = (b) firstResponse.body();
            	Map<String, Boolean> feature1 = config.a();
            	config = (b) secondResponse.body();
            	Map<String, Boolean> feature2 = config.a();
                Map<String, Boolean> featureComparison = h_2.a(feature1, feature2);
                // The merged map replaces n_2.e().k before onSuccess, so the listener already sees
                // the new value.
                n_2.e().k = featureComparison;
                l.onSuccess();
            } else {
            	String firstError = fetcher.a(firstResponse);
            	String secondError = fetcher.a(secondResponse);
            	l.a(new HVError(12, firstError + "\n" + secondError));
            }
        } catch (Exception e) {
            // Any exception, including a null body reaching config.a(), is logged and reported
            // through the same listener with code 12.
            Log.e("co.belrabex.hypersnapsdk.b.g.c", "getFeatureConfigs: ", e);
            l.a(new HVError(12, i_2.c(e)));
        }
    }
}
