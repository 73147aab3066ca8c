/*
 * Retrofit multipart endpoints that send one or two image parts, with extra form fields and
 * headers, to an address the caller supplies. A GET downloads a file and a multipart PUT replaces
 * one. The camera-flag variants add a form part named isBackCamera.
 */
package co.belrabex.hypersnapsdk.network;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

public interface UploadApi {
    /**
     * Same shape as uploadPair, plus an extra part named isBackCamera by its annotation.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadPairWithCameraFlag(@Url String uploadUrl, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part image1,
                                    @Part MultipartBody.Part image2, @PartMap Map<String, RequestBody> map, @Part("isBackCamera") RequestBody isBackCamera);

    @Multipart
    @POST
    Call<ResponseBody> uploadPair(@Url String uploadUrl, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part image1,
                                    @Part MultipartBody.Part image2, @PartMap Map<String, RequestBody> map);

    @Multipart
    @POST
    Call<ResponseBody> uploadSingle(@Url String uploadUrl, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part filePart, @PartMap Map<String, RequestBody> map);

    /**
     * Declared with the same parameters as uploadPair; only the method name differs.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadPairAlternate(@Url String uploadUrl, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part image1,
                                        @Part MultipartBody.Part image2, @PartMap Map<String, RequestBody> map);

    /**
     * Returns the raw body of a GET to the given address without decoding it.
     */
    @GET
    Call<ResponseBody> downloadFile(
            @Url String uploadUrl,
            @HeaderMap Map<String, String> headerMap
    );

    /**
     * Uses PUT and sends only the file part, with no extra form fields.
     */
    @Multipart
    @PUT
    Call<ResponseBody> replaceSingle(@Url String uploadUrl, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part filePart);

    /**
     * Same as uploadSingle, plus the isBackCamera part.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadSingleWithCameraFlag(@Url String uploadUrl, @HeaderMap Map<String, String> headerMap, @Part MultipartBody.Part filePart,
                                                  @PartMap Map<String, RequestBody> map, @Part("isBackCamera") RequestBody isBackCamera);
}
