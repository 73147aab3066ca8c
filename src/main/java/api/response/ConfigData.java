/*
 * Holds the data object of the configuration response: an app id and the offline Aadhaar KYC
 * settings. Because this class is Serializable, a non-null KycConfig must also be serializable for
 * Java serialization to succeed.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class ConfigData implements Serializable {

    @SerializedName(value = "appId")
    public String appId;

    @SerializedName(value = "offlineAadhaar")
    public KycConfig offlineAadhaar;

}
