// Stand-in for the capture SDK's sensor-biometrics logger: timed events are kept until flushed.
package co.belrabex.hypersnapsdk.analytics;

import java.util.ArrayList;
import java.util.List;

public class SensorBiometricsLogger {

    public final List<String> events = new ArrayList<>();
    public int flushed;

    public void logEvent(long timeMillis, String event) {
        events.add(timeMillis + ":" + event);
    }

    public void flush() {
        flushed += events.size();
        events.clear();
    }
}
