/*
 * Turns the Aadhaar-details HTTP result into view-model updates on an OtpResultCallback holder. A
 * 2xx body goes to otpResult. Any other answer is converted into an ApiResponse and logged through
 * KycService.logError. It is then handed to handleResult when it carries a message, or replaced by
 * the fixed retry text via AadhaarContractImpl.reportError. Transport failures go straight to
 * reportError without logging.
 */
package remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.response.AadhaarContent;
import api.response.ApiResponse;

import app.kyc.aadhaar.OtpResultCallback;

import callbacks.StateContract;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AadhaarResponseHandler implements Callback<AadhaarContent> {

    /**
     * Only passed on to AadhaarContractImpl.reportError, which does not read it.
     */
    public final AadhaarContractImpl fallback;

    /**
     * Must be an OtpResultCallback, because every branch below casts it.
     */
    public final StateContract.StateHolder callback;

    public AadhaarResponseHandler(AadhaarContractImpl fallback, StateContract.StateHolder callback) {
        this.fallback = fallback;
        this.callback = callback;
    }

    @Override
    public void onFailure(@NonNull Call<AadhaarContent> call, @NonNull Throwable t) {
        if (!TextUtils.isEmpty(t.getMessage()))
            t.getMessage();
        // Unlike HTTP error responses, this path makes no logError call.
        AadhaarContractImpl.reportError(fallback, callback);
    }

    @Override
    public void onResponse(@NonNull Call<AadhaarContent> call, @NonNull Response<AadhaarContent> response) {
        if (response.isSuccessful()) {
            // Success stores response.body() as is, with no null check before it reaches the view
            // model.
            AadhaarContent body = response.body();
            OtpResultCallback kycResult = (OtpResultCallback) this.callback;
            // LiveData.setValue must run on the main thread, so this relies on Retrofit delivering
            // the callback there.
            kycResult.viewModel.otpResult.setValue(body);
            return;
        }

        // Stays null when there is no error body, and a null value always ends in reportError
        // below.
        ApiResponse apiResponse = null;

        // Parse the error body with a freshly built client of the same configuration
        if (response.errorBody() != null)
            try {
                // Timeouts and the interceptor do not matter here: the client only backs the
                // converter, and no request is sent through it.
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
                // The converter consumes the one-shot error body stream. An IOException jumps to
                // the catch, which sets the retry message itself.
                apiResponse = (ApiResponse) retrofitBuilder.build()
                        .responseBodyConverter(ApiResponse.class, ApiResponse.class.getAnnotations())
                        .convert(response.errorBody());
            } catch (IOException e) {
                if (!TextUtils.isEmpty(e.getMessage()))
                    e.getMessage();
                ((OtpResultCallback) this.callback).viewModel.errorMessage.setValue("Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
                // Logged with null because conversion never finished; the message is set before
                // logging.
                KycService.logError(null, response.code());
                return;
            }

        // Logged before dispatch, whatever branch follows.
        KycService.logError(apiResponse, response.code());

        // Worked cases: a 500 with no body gives the retry text. A 400 with message "Invalid OTP"
        // goes to handleResult. A 400 with an empty message gives the retry text. A 404 with no
        // body gives the retry text.
        if (apiResponse == null && response.code() == 500) {
            AadhaarContractImpl.reportError(fallback, callback);
        } else if (apiResponse != null) {
            // TextUtils.isEmpty treats both null and "" as empty.
            if (!TextUtils.isEmpty(apiResponse.message)) {
                ((OtpResultCallback) this.callback).handleResult(apiResponse);
            } else {
                AadhaarContractImpl.reportError(fallback, callback);
            }
        } else {
            AadhaarContractImpl.reportError(fallback, callback);
        }
    }
}
