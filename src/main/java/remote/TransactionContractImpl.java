/*
 * Fetches the transaction status, a Captcha, from a caller-supplied URL and reports back through
 * an AadhaarCallback. Each call builds its own client with 120-second timeouts and
 * RequestInterceptor, plus a Retrofit service with KycService.MAIN_THREAD as callback executor.
 * The answer is then handled inline. A 2xx body goes to onSuccess. Every failure or error response
 * ends in exactly one onError call, carrying either the server's message or the fixed retry text.
 */
package remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import api.response.ApiResponse;
import api.response.Captcha;


import callbacks.AadhaarContract;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class TransactionContractImpl implements AadhaarContract {

    public static TransactionContractImpl instance;

    /**
     * The contract argument is ignored; the callback alone receives the fixed retry text.
     */
    public static void reportError(TransactionContractImpl contract, AadhaarCallback callback) {
        callback.onError("Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
    }

    public void fetchTransactionStatus(String url, String transactionId,
                                       final AadhaarCallback callback) {

        HashMap<String, String> hashMap = KycService.headers(transactionId);

        // A fresh OkHttpClient is built per call, so each call gets its own connection pool.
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
        // This decides the thread that runs onResponse and onFailure below, and so the thread of
        // every AadhaarCallback method.
        retrofitBuilder.callbackExecutor(KycService.MAIN_THREAD);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();

        RemoteApi service = retrofit.create(RemoteApi.class);

        Call<Captcha> call = service.fetchTransactionStatus(url, hashMap);
        // Asynchronous: fetchTransactionStatus returns before either method below runs.
        call.enqueue(new Callback<Captcha>() {

            @Override
            public void onFailure(@NonNull Call<Captcha> call, @NonNull Throwable t) {
                if (!TextUtils.isEmpty(t.getMessage()))
                    t.getMessage();
                // Transport failures are not logged; only HTTP error responses reach logError.
                reportError(TransactionContractImpl.this, callback);
            }

            @Override
            public void onResponse(@NonNull Call<Captcha> call, @NonNull Response<Captcha> response) {
                if (response.isSuccessful()) {
                    // response.body() goes straight to onSuccess with no null check.
                    Captcha body = response.body();
                    callback.onSuccess(body);
                    return;
                }

                // Stays null when there is no error body, which sends control to reportError
                // below.
                ApiResponse apiResponse = null;

                // Parse the error body with a freshly built client of the same configuration
                if (response.errorBody() != null)
                    try {
                        // A second client, configured the same but with no callback executor. It
                        // only supplies the converter and sends no request.
                        OkHttpClient.Builder errorClientBuilder = new OkHttpClient.Builder();
                        TimeUnit errorUnit = TimeUnit.SECONDS;
                        errorClientBuilder.connectTimeout(120L, errorUnit);
                        errorClientBuilder.readTimeout(120L, errorUnit);
                        errorClientBuilder.writeTimeout(120L, errorUnit);
                        errorClientBuilder.addInterceptor(new RequestInterceptor());
                        OkHttpClient errorClient = errorClientBuilder.build();
                        Retrofit.Builder errorRetrofitBuilder = new Retrofit.Builder();
                        errorRetrofitBuilder.baseUrl(KycService.baseUrl);
                        errorRetrofitBuilder.client(errorClient);
                        errorRetrofitBuilder.addConverterFactory(GsonConverterFactory.create());
                        // The converter reads the one-shot error body stream. An IOException goes
                        // to the catch.
                        apiResponse = (ApiResponse) errorRetrofitBuilder.build()
                                .responseBodyConverter(ApiResponse.class, ApiResponse.class.getAnnotations())
                                .convert(response.errorBody());
                    } catch (IOException e) {
                        if (!TextUtils.isEmpty(e.getMessage()))
                            e.getMessage();
                        // The message goes out first. The log then records apiResponse as still
                        // null, because the assignment never completed.
                        callback.onError("Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
                        KycService.logError(apiResponse, response.code());
                        return;
                    }

                // Logged before the callback runs, whatever branch follows.
                KycService.logError(apiResponse, response.code());

                // Worked cases: a 500 with no body gives the fixed text. A 422 with message
                // "Captcha mismatch" gives onError("Captcha mismatch"). A 422 with an empty
                // message gives the fixed text. A 401 with no body gives the fixed text.
                if (apiResponse == null && response.code() == 500) {
                    reportError(TransactionContractImpl.this, callback);
                } else if (apiResponse != null) {
                    if (!TextUtils.isEmpty(apiResponse.message)) {
                        // The server's text is passed on unchanged.
                        callback.onError(apiResponse.message);
                    } else {
                        reportError(TransactionContractImpl.this, callback);
                    }
                } else {
                    reportError(TransactionContractImpl.this, callback);
                }
            }
        });
    }
}
