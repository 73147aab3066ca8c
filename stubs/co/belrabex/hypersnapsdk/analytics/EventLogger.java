// Stand-in for the capture SDK's analytics event logger: events are logged and kept in order.
package co.belrabex.hypersnapsdk.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;

public class EventLogger {

    public final Context context;
    public final List<String> events = new ArrayList<>();

    public EventLogger(Context context) {
        this.context = context;
    }

    private void log(String event) {
        events.add(event);
        Log.d("HVEventLogger", event);
    }

    public void logConfigFetchSuccess() { log("configFetchSuccess"); }

    public void logConfigFetchSuccessSilent() { log("configFetchSuccessSilent"); }

    public void logConfigFetchFailure(String message, int code) { log("configFetchFailure " + code + " " + message); }

    public void logConfigFetchFailureSilent(String message, int code) { log("configFetchFailureSilent " + code + " " + message); }

    public void logCameraSwitched() { log("cameraSwitched"); }

    public void logSelfieCaptureClicked(long elapsedMillis) { log("selfieCaptureClicked " + elapsedMillis); }

    public void logCaptureStopped() { log("captureStopped"); }

    public void logRetakeClicked() { log("retakeClicked"); }

    public void logError(String message) { log("error " + message); }

    public void logFaceMatchCall(String endpoint, String mode, String facePath, String secondPath) {
        log("faceMatchCall " + endpoint + " " + mode);
    }

    public void logDocBackPressed() { log("docCaptureBackPressed"); }

    public void logDocCaptureExited(long elapsedMillis) { log("docCaptureExited " + elapsedMillis); }

    public void logFaceRetake(HVFaceConfig config, long elapsedMillis) { log("faceRetake " + elapsedMillis); }

    public void logDocRetake(HVDocConfig config, long elapsedMillis) { log("docRetake " + elapsedMillis); }
}
