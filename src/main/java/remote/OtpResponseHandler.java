/*
 * Turns the offline-KYC configuration response into view-model state on a ConfigResultCallback. A
 * 2xx response with a body posts configLoaded=true, then the offlineAadhaar config. A missing
 * body, a transport failure or any non-2xx answer calls onError once. The error body is still
 * converted to ApiResponse, but what it holds does not change the outcome.
 */
package remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.response.ApiResponse;
import api.response.Config2;
import api.response.KycConfig;

import app.kyc.config.ConfigResultCallback;

import callbacks.OtpContract;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OtpResponseHandler implements Callback<Config2> {

    public final OtpContractImpl fallback;

    /**
     * Must be a ConfigResultCallback, because every path casts it.
     */
    public final OtpContract.OtpCallback callback;

    public OtpResponseHandler(OtpContractImpl fallback, OtpContract.OtpCallback callback) {
        this.fallback = fallback;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<Config2> call, @NonNull Throwable t) {
        // onError takes no argument, so no retry text is supplied on any path here.
        if (!TextUtils.isEmpty(t.getMessage()))
            t.getMessage();
        ((ConfigResultCallback) callback).onError();
    }

    @Override
    public void onResponse(@NonNull Call<Config2> call, @NonNull Response<Config2> response) {

        if (response.isSuccessful()) {
            Config2 body = response.body();
            if (body != null) {
                ConfigResultCallback kycResult = (ConfigResultCallback) this.callback;
                // body.data must be non-null, or this throws NullPointerException before anything
                // is posted.
                KycConfig kycConfig = body.data.offlineAadhaar;
                // postValue may be called from any thread. configLoaded is posted before
                // kycConfig, so the main thread applies them in that order.
                kycResult.viewModel.configLoaded.postValue(Boolean.TRUE);
                kycResult.viewModel.kycConfig.postValue(kycConfig);
            } else
                ((ConfigResultCallback) callback).onError();
        } else {

            // Every unsuccessful response ends in exactly one onError call.
            ApiResponse apiResponse = null;

            // Parse the error body with a freshly built client of the same configuration
            if (response.errorBody() != null)
                try {
                    // Builds a client only to obtain a Gson converter; nothing is sent through it.
                    OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                    TimeUnit unit = TimeUnit.SECONDS;
                    clientBuilder.connectTimeout(120L, unit);
                    clientBuilder.readTimeout(120L, unit);
                    clientBuilder.writeTimeout(120L, unit);
                    clientBuilder.addInterceptor(new RequestInterceptor());
                    OkHttpClient client = clientBuilder.build();
                    Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
                    retrofitBuilder.baseUrl(KycService.baseUrl);
                    retrofitBuilder.client(client);
                    retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                    // Whether conversion yields a message or null, the result is the same onError
                    // call below. Only an IOException takes the early-return path.
                    apiResponse = (ApiResponse) retrofitBuilder.build()
                            .responseBodyConverter(ApiResponse.class, ApiResponse.class.getAnnotations())
                            .convert(response.errorBody());
                } catch (IOException e) {
                    if (!TextUtils.isEmpty(e.getMessage()))
                        e.getMessage();
                    ((ConfigResultCallback) callback).onError();
                    // The return keeps onError from firing a second time below.
                    return;
                }

            ((ConfigResultCallback) callback).onError();
        }
    }
}
