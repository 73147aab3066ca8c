/*
 * Holds the request body that asks for an Aadhaar OTP, serialized by Gson under the annotated
 * keys. Lombok adds equals/hashCode and an all-arguments constructor taking sessionId, aadhaar and
 * securityCode in field order.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;

@AllArgsConstructor
@EqualsAndHashCode
public class AadhaarOtpRequestBody {

    @SerializedName(value = "sessionId")
    public String sessionId;

    @SerializedName(value = "aadhaar")
    public String aadhaar;

    @SerializedName(value = "securityCode")
    public String securityCode;

    /**
     * Written by hand rather than by Lombok; it prints every field, aadhaar included, under the
     * label AadhaarOTPRequestBody.
     */
    @Override
    public String toString() {
        return "AadhaarOTPRequestBody(sessionId=" + sessionId + ", aadhaar=" + aadhaar + ", securityCode="
                + securityCode + ")";
    }

}
