/*
 * Receives the reply to an Aadhaar OTP request: a message, an integer code and statusCode, and an
 * error string. Gson fills each field by its annotated key.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class AadhaarOtp {

    @SerializedName(value = "message")
    public String message;

    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "statusCode")
    public int statusCode;

    @SerializedName(value = "error")
    public String error;

    /**
     * Written by hand, it prints every field under the label AadhaarOTP rather than the class
     * name.
     */
    @Override
    public String toString() {
        return "AadhaarOTP(message=" + message + ", code=" + code + ", statusCode=" + statusCode + ", error="
                + error + ")";
    }

}
