/*
 * Receives a captcha response: a session id, the captcha image as a string, an integer code and
 * statusCode, and an error. It is Serializable, so it can be passed wherever Java serialization is
 * used.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Captcha implements Serializable {

    @SerializedName(value = "sessionId")
    public String sessionId;

    @SerializedName(value = "captchaImage")
    public String captchaImage;

    @SerializedName(value = "code")
    public int code;

    @SerializedName(value = "statusCode")
    public int statusCode;

    @SerializedName(value = "error")
    public String error;

}
