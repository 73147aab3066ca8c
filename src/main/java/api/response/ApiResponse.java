package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Error body of the KYC service: code is the HTTP-like code, statusCode the service's own status
 * (for example 11103 for an invalid Aadhaar number), message the text shown to the user.
 */
@ToString
@EqualsAndHashCode
public class ApiResponse {
    @SerializedName(value = "code")
    public int code;
    @SerializedName(value = "statusCode")
    public int statusCode;
    @SerializedName(value = "message")
    public String message;

    public ApiResponse(int code, int statusCode, String message) {
        this.code = code;
        this.statusCode = statusCode;
        this.message = message;
    }
}
