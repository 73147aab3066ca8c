package remote;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.R$animator;

import api.response.ApiResponse;
import api.response.Captcha;

import app.sqlutil.TextHelper;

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

/**
 * Fetches transaction status and reports through AadhaarCallback; each call builds its own client
 * and Retrofit instance.
 */
public class TransactionContractImpl implements AadhaarContract {

    public static TransactionContractImpl instance;

    /**
     * Sends the fixed retry message; contract is not read, so null is accepted.
     */
    public static void reportError(TransactionContractImpl contract, AadhaarCallback callback) {
        callback.onError("Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
    }

    /**
     * url must be absolute or resolve against the base URL; transactionId is sent in the header
     * map.
     */
    public void fetchTransactionStatus(String url, String transactionId,
                                       final AadhaarCallback callback) {

        HashMap<String, String> hashMap = TextHelper.singleEntryMap("transactionId", transactionId);

        // Three builder settings each take 120 seconds; the error parser below repeats them so
        // both clients match.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.c(120L, unit);
        clientBuilder.d(120L, unit);
        clientBuilder.b(120L, unit);
        clientBuilder.a(new RequestInterceptor());
        OkHttpClient client = new OkHttpClient(clientBuilder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://kyc-service.example/api/");
        retrofitBuilder.client(client);
        retrofitBuilder.d.add(GsonConverterFactory.create());
        Retrofit retrofit = retrofitBuilder.build();

        RemoteApi service = retrofit.create(RemoteApi.class);

        Call<Captcha> call = service.fetchTransactionStatus(url, hashMap);
        // enqueue returns at once; the callbacks run later, so callback must outlive this method.
        call.enqueue(new Callback<Captcha>() {

            @Override
            public void onFailure(@NonNull Call<Captcha> call, @NonNull Throwable t) {
                if (!TextUtils.isEmpty(t.getMessage()))
                    t.getMessage();
                // Network errors and cancellation both end up as the fixed retry message.
                reportError(TransactionContractImpl.this, callback);
            }

            @Override
            public void onResponse(@NonNull Call<Captcha> call, @NonNull Response<Captcha> response) {
                if (response.isSuccessful()) {
                    // response.b goes straight to onSuccess with no null check.
                    Captcha body = response.b;
                    callback.onSuccess(body);
                    return;
                }

                ApiResponse apiResponse = null;

                // Parse the error body with a freshly built client of the same configuration
                if (response.c != null)
                    try {
                        OkHttpClient.Builder errorClientBuilder = new OkHttpClient.Builder();
                        TimeUnit errorUnit = TimeUnit.SECONDS;
                        errorClientBuilder.c(120L, errorUnit);
                        errorClientBuilder.d(120L, errorUnit);
                        errorClientBuilder.b(120L, errorUnit);
                        errorClientBuilder.a(new RequestInterceptor());
                        OkHttpClient errorClient = new OkHttpClient(errorClientBuilder);
                        Retrofit.Builder errorRetrofitBuilder = new Retrofit.Builder();
                        errorRetrofitBuilder.baseUrl("https://kyc-service.example/api/");
                        errorRetrofitBuilder.client(errorClient);
                        errorRetrofitBuilder.d.add(GsonConverterFactory.create());
                        apiResponse = (ApiResponse) errorRetrofitBuilder.build()
                                .responseBodyConverter(ApiResponse.class, ApiResponse.class.getAnnotations())
                                .convert(response.c);
                    } catch (IOException e) {
                        if (!TextUtils.isEmpty(e.getMessage()))
                            e.getMessage();
                        callback.onError("Oops, we are seeing an unexpected issue from UIDAI. Please retry.");
                    }

                R$animator.d(apiResponse, response.a.d);

                // Without a parsed body, both the 500 branch and the final else send the retry
                // message.
                if (apiResponse == null && response.a.d == 500) {
                    reportError(TransactionContractImpl.this, callback);
                } else if (apiResponse != null) {
                    // A non-empty server message is passed through as the error text; otherwise
                    // the retry message.
                    if (!TextUtils.isEmpty(apiResponse.message)) {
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
