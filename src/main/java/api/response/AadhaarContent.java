/*
 * Receives the Aadhaar content response through Gson: nested details, a file URL string and two
 * integer codes. If a numeric key is missing, code or statusCode stays 0.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class AadhaarContent {

    @SerializedName(value = "details")
    public AadhaarDetails details;

    @SerializedName(value = "fileUrl")
    public String fileUrl;

    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "statusCode")
    public int statusCode;

}
