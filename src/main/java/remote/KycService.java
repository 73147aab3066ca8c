package remote;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import api.response.ApiResponse;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Where the offline-KYC service is reached. The address is a setting: the system property
 * "kyc.service.url", by default a server on this machine. The endpoints are paths below it.
 */
public final class KycService {

    public static String baseUrl = System.getProperty("kyc.service.url", "http://localhost:8089/");

    public static final String CONFIG_PATH = "okyc/config";
    public static final String CAPTCHA_PATH = "okyc/captcha";
    public static final String OTP_PATH = "okyc/otp";
    public static final String DETAILS_PATH = "okyc/details";

    /**
     * Answers are delivered on the main thread, where the screens' LiveData must be set. Retrofit
     * does this by itself only when it recognises a device; on this host it is said explicitly.
     */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private KycService() {
    }

    /** The service client, configured like the captcha call's: 120 s timeouts, credentials, Gson. */
    public static RemoteApi api() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(120L, TimeUnit.SECONDS)
                .readTimeout(120L, TimeUnit.SECONDS)
                .writeTimeout(120L, TimeUnit.SECONDS)
                .addInterceptor(new RequestInterceptor())
                .build();
        return new Retrofit.Builder().baseUrl(baseUrl).client(client).callbackExecutor(MAIN_THREAD)
                .addConverterFactory(GsonConverterFactory.create()).build().create(RemoteApi.class);
    }

    /** The header every call carries: the flow's transaction id. */
    public static HashMap<String, String> headers(String transactionId) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("transactionId", transactionId);
        return headers;
    }

    /** Logs an unsuccessful answer with its HTTP code and the parsed error body, if any. */
    public static void logError(ApiResponse apiResponse, int httpCode) {
        Log.e("OKYCService", "HTTP " + httpCode + ": " + apiResponse);
    }
}
