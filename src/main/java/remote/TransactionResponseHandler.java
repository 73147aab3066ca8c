/*
 * Turns the OTP-request HTTP result into updates on an AadhaarErrorHandler. A 2xx answer stores
 * its AadhaarOtp body in the view model's sessionLiveData. Any other outcome reaches handleStatus
 * once: with the parsed ApiResponse when it has a message, otherwise with a synthetic ApiResponse
 * carrying the fixed retry text. HTTP error responses are logged through KycService.logError;
 * transport failures are not.
 */
package remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.response.AadhaarOtp;
import api.response.ApiResponse;

import app.theme.host.AadhaarErrorHandler;

import callbacks.TransactionContract;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TransactionResponseHandler implements Callback<AadhaarOtp> {

    /**
     * Only passed on to TransactionErrorContractImpl.reportError, which does not read it.
     */
    public final TransactionErrorContractImpl fallback;

    public final TransactionContract.TransactionCallback callback;

    public TransactionResponseHandler(TransactionErrorContractImpl fallback, TransactionContract.TransactionCallback callback) {
        this.fallback = fallback;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<AadhaarOtp> call, @NonNull Throwable t) {

        if (!TextUtils.isEmpty(t.getMessage()))
            t.getMessage();

        // reportError builds ApiResponse(0, 0, retry text) and hands it to handleStatus.
        TransactionErrorContractImpl.reportError(fallback, callback);
    }

    @Override
    public void onResponse(@NonNull Call<AadhaarOtp> call, @NonNull Response<AadhaarOtp> response) {
        if (response.isSuccessful()) {
            AadhaarOtp body = response.body();
            AadhaarErrorHandler kycResult = (AadhaarErrorHandler) this.callback;
            // setValue must run on the main thread, so this relies on Retrofit delivering the
            // callback there.
            kycResult.viewModel.sessionLiveData.setValue(body);
            return;
        }

        // Stays null unless an error body converts, and null always ends in reportError.
        ApiResponse apiResponse = null;

        // Parse the error body with a freshly built client of the same configuration
        if (response.errorBody() != null)
            try {
                // This client only backs the converter; no request goes through it.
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
                apiResponse = (ApiResponse) retrofitBuilder.build()
                        .responseBodyConverter(ApiResponse.class, ApiResponse.class.getAnnotations())
                        .convert(response.errorBody());
            } catch (IOException e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    e.getMessage();
                // The same synthetic response that reportError builds, created inline here.
                ApiResponse kycErrorResponse = new ApiResponse(0, 0, "Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
                AadhaarErrorHandler kycResult = (AadhaarErrorHandler) this.callback;
                kycResult.handleStatus(kycErrorResponse);
                // Logged after handleStatus with null, since conversion did not finish.
                KycService.logError(null, response.code());
                return;
            }

        // Logged before dispatch, whatever branch follows.
        KycService.logError(apiResponse, response.code());

        // Worked cases: a 500 with no body gives the synthetic response. A 400 with message
        // "Aadhaar invalid" passes that parsed response on. A 400 with an empty message gives the
        // synthetic response. A 403 with no body gives the synthetic response.
        if (apiResponse == null && response.code() == 500) {
            TransactionErrorContractImpl.reportError(fallback, callback);
        } else if (apiResponse != null) {
            if (!TextUtils.isEmpty(apiResponse.message)) {
                AadhaarErrorHandler kycResult = (AadhaarErrorHandler) this.callback;
                // The whole parsed object is passed, not just its message.
                kycResult.handleStatus(apiResponse);
            } else {
                TransactionErrorContractImpl.reportError(fallback, callback);
            }
        } else {
            TransactionErrorContractImpl.reportError(fallback, callback);
        }
    }
}
