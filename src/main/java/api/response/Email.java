/*
 * Wraps the email from Aadhaar details as the raw string stored under the key value.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Email {

    @SerializedName(value = "value")
    public String value;

}
