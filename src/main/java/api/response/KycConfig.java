package api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * The offline-Aadhaar settings from the configuration call. It travels between the screens as the
 * "okycConfig" argument.
 */
@ToString
@EqualsAndHashCode
public class KycConfig implements Serializable {
    @SerializedName(value = "sessionId")
    public String sessionId;
    @SerializedName(value = "askShareCode")
    public boolean askShareCode;
    @SerializedName(value = "showContinueScreen")
    public boolean showContinueScreen;
}
