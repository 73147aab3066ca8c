/*
 * Retrofit GET calls whose full address is passed per call; one decodes feature flags, the other
 * the remote configuration.
 */
package co.belrabex.hypersnapsdk.network;

import co.belrabex.hypersnapsdk.remote.RemoteConfig2;
import co.belrabex.hypersnapsdk.features.FeatureConfigResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ConfigApi {
    @GET
    Call<FeatureConfigResponse> fetchFeatures(@Url String configUrl);

    @GET
    Call<RemoteConfig2> fetchConfig(@Url String configUrl);
}
