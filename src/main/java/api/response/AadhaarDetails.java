/*
 * Maps the details object of the Aadhaar content response. Each personal attribute (name, date of
 * birth, gender, address, photo, phone, email) gets its own small type, next to flat string
 * fields. Gson fills each field by its annotated key, and a field whose key is absent stays null.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class AadhaarDetails {

    @SerializedName(value = "name")
    public Name name;

    @SerializedName(value = "dob")
    public Dob dob;

    @SerializedName(value = "gender")
    public Gender gender;

    @SerializedName(value = "address")
    public Address address;

    @SerializedName(value = "photo")
    public Photo photo;

    @SerializedName(value = "phone")
    public Phone phone;

    @SerializedName(value = "email")
    public Email email;

    @SerializedName(value = "maskedAadhaarNumber")
    public String maskedAadhaarNumber;

    @SerializedName(value = "generatedTimestamp")
    public String generatedTimestamp;

    /**
     * The three verification flags are held as Strings rather than booleans, so callers compare
     * text instead of testing a boolean.
     */
    @SerializedName(value = "isVerifiedEmail")
    public String isVerifiedEmail;

    @SerializedName(value = "isVerifiedPhone")
    public String isVerifiedPhone;

    @SerializedName(value = "isVerifiedSignature")
    public String isVerifiedSignature;

}
