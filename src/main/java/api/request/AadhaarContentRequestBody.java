/*
 * Holds the request body for fetching Aadhaar content, with Gson writing each public field under
 * the JSON key in its annotation. Lombok generates toString and equals/hashCode over all seven
 * fields, while the constructor sets five of them.
 */
package api.request;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class AadhaarContentRequestBody {

    @SerializedName(value = "sessionId")
    public String sessionId;

    @SerializedName(value = "otp")
    public String otp;

    @SerializedName(value = "referenceId")
    public String referenceId;

    @SerializedName(value = "shareCode")
    public String shareCode;

    /**
     * A boolean, so Gson writes it as JSON true or false under the fileUrl key.
     */
    @SerializedName(value = "fileUrl")
    public boolean fileUrl;

    /**
     * Starts null, and by default Gson omits null fields when serializing, so phone and email are
     * left out of the JSON unless assigned later.
     */
    @SerializedName(value = "phone")
    public String phone = null;

    @SerializedName(value = "email")
    public String email = null;

    // The phone and email arguments are accepted but both fields are always left null.
    public AadhaarContentRequestBody(String sessionId, String otp, String referenceId, String shareCode,
            boolean fileUrl, String phone, String email) {
        this.sessionId = sessionId;
        this.otp = otp;
        this.referenceId = referenceId;
        this.shareCode = shareCode;
        this.fileUrl = fileUrl;
    }

}
