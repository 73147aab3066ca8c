// Stand-in for the capture SDK's shared state singleton (obfuscated n_2): analytics switch and
// logger, error monitor, sensor-biometrics logger, feature flags and remote config.
package co.belrabex.hypersnapsdk.imaging;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import co.belrabex.hypersnapsdk.analytics.EventLogger;
import co.belrabex.hypersnapsdk.analytics.SensorBiometricsLogger;
import co.belrabex.hypersnapsdk.remote.RemoteConfig2;
import co.belrabex.hypersnapsdk.service.monitoring.ErrorMonitor;

public class ErrorReporter {

    private static final ErrorReporter INSTANCE = new ErrorReporter();

    /** Whether analytics events are sent (the "analytics" flag). */
    public boolean eventLoggingEnabled;
    public EventLogger eventLogger;
    public ErrorMonitor errorMonitor;
    public SensorBiometricsLogger sensorLogger;
    public Map<String, Boolean> featureFlags = new HashMap<>();
    public RemoteConfig2 remoteConfig = new RemoteConfig2();
    /** Set once the capture screen finished loading. */
    public boolean loadingFinished;
    /** Set when the SDK's native part is missing; face capture then refuses to start. */
    public boolean npdMissing;

    public static ErrorReporter getInstance() {
        return INSTANCE;
    }

    /** The analytics logger, created on first use. */
    public EventLogger eventLogger(Context context) {
        if (eventLogger == null) {
            eventLogger = new EventLogger(context);
        }
        return eventLogger;
    }

    public void resetRemoteConfig() {
        remoteConfig = new RemoteConfig2();
    }

    public Map<String, Boolean> getFeatureFlags() {
        return featureFlags;
    }

    /** Preview/capture image comparison runs unless the "imageComparison" flag turns it off. */
    public boolean isImageComparisonEnabled() {
        Boolean flag = featureFlags.get("imageComparison");
        return flag == null || flag;
    }
}
