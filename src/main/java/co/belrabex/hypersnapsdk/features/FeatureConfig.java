package co.belrabex.hypersnapsdk.features;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One feature flag: a default state plus device overrides, where the first override that applies
 * wins.
 */
@Data
@AllArgsConstructor
public class FeatureConfig {

    @Data
    @AllArgsConstructor
    public static class FeatureOverride {
        @SerializedName("brand")
        private String brand;
        @SerializedName("enable")
        private boolean enabled;
        @SerializedName("models")
        private List<String> models;

        /**
         * Evaluates an override rule for the current device based on brand and model.
         * @return Boolean value if the rule applies, or null if it does not (e.g., wrong brand/model).
         */
        public Boolean evaluateForDevice() {
            // Brand matches on either Build.BRAND or Build.MANUFACTURER, ignoring case. brand and
            // models must be non-null.
            boolean isBrandMatch = brand.equalsIgnoreCase(Build.BRAND) ||
                    brand.equalsIgnoreCase(Build.MANUFACTURER);

            if (!isBrandMatch) {
                return null; // Brand is the primary filter. If it doesn't match, this override is irrelevant.
            }

            // If a list of models is provided, we must also match one of them.
            boolean isModelMatch = models.isEmpty() || models.stream()
                    .anyMatch(model -> model.toLowerCase().contains(Build.MODEL.toLowerCase()));

            // A listed entry matches when it contains the device model, ignoring case, so entry
            // "SM-A505F/DS" matches model "SM-A505F" but not the reverse.
            if (!isModelMatch) {
                return null; // The model list exists, but doesn't include this device.
            }

            // If we've reached here, it means the brand matches, AND EITHER
            // the model list was empty (a brand-only rule) OR this specific
            // device is in the model list.
            return enabled;
        }

        @Override
        public String toString() {
            return "FeatureConfig.Override(brand=" + brand + ", enable=" + enabled + ", models=" + models + ")";
        }
    }

    @SerializedName("id")
    private String featureId;

    /**
     * Used only when no override returns a value.
     */
    @SerializedName("enable")
    private boolean enabled;

    @SerializedName("override")
    private List<FeatureOverride> overrides;

    /**
     * Determines the final enabled state for the feature on the current device.
     * It iterates through the overrides and returns the first matching rule.
     * @return The final boolean state (true for enabled, false for disabled).
     */
    public Boolean isEnabled() {
        // Overrides are tried in list order, so earlier rules shadow later ones for the same
        // device; overrides must be non-null.
        for (FeatureOverride rule : overrides) {
            Boolean evaluation = rule.evaluateForDevice();
            if (evaluation != null) {
                // A matching rule was found. Return its evaluated state immediately.
                return evaluation;
            }
        }
        // If no override rules matched, use the default value.
        return enabled;
    }

    public String getFeatureId() {
        return featureId;
    }

    @Override
    public String toString() {
        return "FeatureConfig(id=" + featureId + ", enable=" + enabled + ", overrides=" + overrides + ")";
    }
}
