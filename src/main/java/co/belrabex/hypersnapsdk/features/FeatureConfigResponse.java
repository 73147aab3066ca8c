package co.belrabex.hypersnapsdk.features;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

/**
 * Root of the feature response, one FeatureConfig per entry.
 */
@Data
public class FeatureConfigResponse {

    @SerializedName("features")
    private List<FeatureConfig> features;

    public List<FeatureConfig> getFeatures() {
        return this.features;
    }
}
