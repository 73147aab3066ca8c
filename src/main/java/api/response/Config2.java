/*
 * Wraps the configuration response, whose JSON nests everything under a data key; it is
 * Serializable, as ConfigData is.
 */
package api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

@EqualsAndHashCode
public class Config2 implements Serializable {

    @SerializedName(value = "data")
    public ConfigData data;

    /**
     * Prints under the label Config rather than the class name.
     */
    @Override
    public String toString() {
        return "Config(data=" + data + ")";
    }

}
