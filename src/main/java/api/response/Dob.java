/*
 * Wraps the date of birth from Aadhaar details as the raw string stored under the key value.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class Dob {

    @SerializedName(value = "value")
    public String value;

}
