package co.belrabex.hypersnapsdk.features;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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

    /** Each feature's id with its state on this device. */
    public Map<String, Boolean> getFeatureMap() {
        Map<String, Boolean> map = new HashMap<>();
        if (features != null) {
            for (FeatureConfig feature : features) {
                map.put(feature.getFeatureId(), feature.isEnabled());
            }
        }
        return map;
    }

    /** The first map's flags with the second's laid over them. */
    public static Map<String, Boolean> merge(Map<String, Boolean> first, Map<String, Boolean> second) {
        Map<String, Boolean> merged = new HashMap<>(first);
        merged.putAll(second);
        return merged;
    }
}
