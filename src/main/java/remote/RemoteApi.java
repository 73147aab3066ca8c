/*
 * Retrofit service in which every method takes its endpoint through @Url plus per-call headers.
 * Callers pick the path, such as KycService.CONFIG_PATH, or a full URL that replaces the base URL.
 * Two GETs return Config2 and Captcha; two POSTs send Gson-serialized bodies and return AadhaarOtp
 * and AadhaarContent.
 */
package remote;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Url;

import api.request.AadhaarContentRequestBody;
import api.request.AadhaarOtpRequestBody;
import api.response.AadhaarContent;
import api.response.AadhaarOtp;
import api.response.Captcha;
import api.response.Config2;

public interface RemoteApi {

    @GET
    Call<Config2> fetchDocument(@Url String url, @HeaderMap Map<String, String> headers);

    @GET
    Call<Captcha> fetchTransactionStatus(@Url String url, @HeaderMap Map<String, String> headers);

    @POST
    Call<AadhaarOtp> submitDetails(@Url String url, @HeaderMap Map<String, String> headers, @Body AadhaarOtpRequestBody body);

    @POST
    Call<AadhaarContent> submitRequest(@Url String url, @HeaderMap Map<String, String> headers, @Body AadhaarContentRequestBody body);

}
