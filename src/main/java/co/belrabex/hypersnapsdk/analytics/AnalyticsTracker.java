/*
 * Implements every analytics hook as a gate in front of one shared AnalyticsImpl. The constructor
 * decides once whether a delegate exists, and each forwarding method checks hasDelegate at call
 * time before calling through with its arguments unchanged. Eleven events are forwarded that way;
 * every other override has an empty body, so those events are lost whether or not a delegate is
 * present. The shared instance lives in the static AnalyticsImpl.instance field, so every tracker
 * built while analytics is on reuses the first one created.
 */
package co.belrabex.hypersnapsdk.analytics;

import android.content.Context;
import android.util.Log;

import co.belrabex.hypersnapsdk.analytics.impl.AnalyticsImpl;
import co.belrabex.hypersnapsdk.utils.ErrorUtils;
import co.belrabex.hypersnapsdk.imaging.ErrorReporter;
import co.belrabex.hypersnapsdk.model.LivenessResponse;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import java.util.Map;

// Forwards a subset of events to the shared analytics implementation unless the "analytics" flag turns it off
public class AnalyticsTracker implements AnalyticsCallback {

    /**
     * Log tag; the shown code uses it only when construction fails.
     */
    public final String tag = AnalyticsTracker.class.getCanonicalName();

    /**
     * This is null when the flag disables analytics or when construction threw. Because it is
     * public and not final, other code can replace it later, which is why each forwarding method
     * rechecks it on every call.
     */
    public AnalyticsCallback delegate;

    /**
     * The body is empty, so the failed result, error and details are discarded even when a
     * delegate is set.
     */
    @Override
    public void onDocResultFailed(HVResponse receivedResult, HVError error, String errorDetails) {}

    @Override
    public void onUploadProgress(String progress, long uploadedBytes, long totalBytes) {}

    @Override
    public void onDocPageCaptured(HVDocConfig docConfig, int pageCount, long totalBytes) {
        // With a null delegate this call does nothing instead of throwing.
        if (hasDelegate()) delegate.onDocPageCaptured(docConfig, pageCount, totalBytes);
    }

    @Override
    public void onLivenessResponseError(LivenessResponse livenessResponse, HVError error) {}

    @Override
    public void onNetworkError(HVError error) {}

    @Override
    public void onDelay(long delay) {}

    @Override
    public void onTimeStart(long ms) {}

    @Override
    public void onPause(long pause) {}

    @Override
    public void onNext(long value) {}

    @Override
    public void onTimeout(long ms) {}

    @Override
    public void onNameValue(String name, String value) {}

    @Override
    public void onLivenessTimeout(long timeout) {}

    @Override
    public void onStatusCode(String statusCode, int value) {}

    @Override
    public void onWarning(HVError error) {}

    @Override
    public void onDocError(HVError error) {}

    @Override
    public void onCaptureReady() {}

    @Override
    public void onLivenessError(HVError error) {}

    /**
     * Critical errors are dropped here, unlike onCaptureError, which reaches the delegate.
     */
    @Override
    public void onCriticalError(HVError error) {}

    @Override
    public void onMessage(String message) {}

    @Override
    public void onLivenessDetail(LivenessResponse livenessResponse, HVFaceConfig faceConfig, long value) {}

    @Override
    public void onDocConfigStart(HVDocConfig docConfig) {
        if (hasDelegate()) delegate.onDocConfigStart(docConfig);
    }

    @Override
    public void onLivenessCancel() {}

    @Override
    public void onFaceConfigStart(HVFaceConfig faceConfig) {}

    @Override
    public void onFaceCaptureCancel() {
        if (hasDelegate()) delegate.onFaceCaptureCancel();
    }

    @Override
    public void onDocCaptured(HVDocConfig docConfig, long value) {}

    @Override
    public void onStepChanged(String step, int index) {}

    @Override
    public void onKeyValue(String key, String value) {}

    @Override
    public void onDocRetry(long attempts) {}

    @Override
    public void onEventLogged(String event, String value1, String value2, String value3) {}

    @Override
    public void onFaceSuccess(long time) {}


    @Override
    public void onFaceConfigUpdated(HVFaceConfig faceConfig) {}

    @Override
    public void onLivenessRetry(long attempts) {}

    @Override
    public void onFaceCaptureSuccess(HVFaceConfig faceConfig, long value) {
        // The face config and value are handed over as received; no copy or check is made here.
        if (hasDelegate()) delegate.onFaceCaptureSuccess(faceConfig, value);
    }

    @Override
    public void onFaceCaptureEnd() {}

    @Override
    public void onDocCaptureEnd(long value) {}

    @Override
    public void onDocSuccess(long time) {}

    @Override
    public void onDocCaptureStart(HVDocConfig docConfig, long attempts) {
        if (hasDelegate()) delegate.onDocCaptureStart(docConfig, attempts);
    }

    @Override
    public void onDocDetail(HVDocConfig docConfig, String message, long value) {}

    @Override
    public void onLivenessResult(LivenessResponse livenessResponse, String message, long value) {}

    @Override
    public void onDocResult(HVResponse docsResponse, String message, long value) {}

    @Override
    public void onDocConfigReady(HVDocConfig docConfig) {}

    @Override
    public void onDocFailure(HVError error, HVDocConfig docConfig, long value) {}

    @Override
    public void onFaceError(HVError error) {}

    @Override
    public void onFaceRetry(long attempts) {}

    @Override
    public void onDocConfigSet(HVDocConfig docConfig) {}

    @Override
    public void onLivenessFailure(HVError error, LivenessResponse livenessResponse, HVFaceConfig faceConfig) {}

    @Override
    public void onFaceConfigLoaded(HVFaceConfig faceConfig, String message, long value) {}

    @Override
    public void onFaceConfigResult(HVFaceConfig faceConfig, long attempts) {}

    @Override
    public void onFaceCaptureStart(long attempts) {
        if (hasDelegate()) delegate.onFaceCaptureStart(attempts);
    }

    @Override
    public void onFaceFailure(HVError error, long attempts) {}

    @Override
    public void onDocConfigLoaded(HVDocConfig docConfig, long value) {}

    @Override
    public void onClose() {}

    @Override
    public void onReset() {}

    @Override
    public void onBackPressed() {}

    @Override
    public void onFailure(HVError error, long attempts) {
        // This is the only generic failure hook forwarded, so errors reported through
        // onFaceFailure or onDocFailure never reach the delegate.
        if (hasDelegate()) delegate.onFailure(error, attempts);
    }

    @Override
    public void onFaceFailureDetail(HVError error, HVFaceConfig faceConfig, long value) {}

    @Override
    public void onStop() {}

    @Override
    public void onLoad() {}

    @Override
    public void onRefresh() {}

    @Override
    public void onInit() {
        if (hasDelegate()) delegate.onInit();
    }

    @Override
    public void onSkip(long skipSecs) {}

    @Override
    public void onCaptureError(HVError error) {
        if (hasDelegate()) delegate.onCaptureError(error);
    }

    @Override
    public void onResume() {}

    @Override
    public void onShow() {}

    @Override
    public void onOpen() {}

    @Override
    public void onSuccess() {}

    @Override
    public void onCancel() {}

    @Override
    public void onComplete() {}

    @Override
    public void onStart() {}

    @Override
    public void onFinish() {}

    @Override
    public void onBack() {}

    @Override
    public void onPermissionError(HVError error) {}

    @Override
    public void onResponseError(HVResponse response, HVError error) {}

    @Override
    public void onHide() {}

    @Override
    public void onPermissionGranted() {}

    /**
     * Session end is not forwarded; nothing in this class releases or clears the shared instance.
     */
    @Override
    public void onSessionEnd() {}

    @Override
    public void onResponseReceived(HVResponse receivedResponse, long value) {}

    @Override
    public void onRestart() {}


    @Override
    public void onFaceConfigReady(HVFaceConfig faceConfig) {
        if (hasDelegate()) delegate.onFaceConfigReady(faceConfig);
    }

    @Override
    public void onDocCaptureCancel() {}

    @Override
    public void onDocProcessed(HVDocConfig docConfig, long value) {
        // Processed documents are forwarded, while onDocResult and onDocSuccess are dropped.
        if (hasDelegate()) delegate.onDocProcessed(docConfig, value);
    }

    public AnalyticsTracker(Context context) {
        try {
            // This stays null unless the flag allows analytics, so a disabled flag turns every
            // forwarding method into a no-op.
            AnalyticsImpl resetUtilsImpl = null;
            // Flags come from the ErrorReporter singleton. A null map or a map without the key
            // leaves analytics on by default: with {} the delegate is set, and with {"analytics":
            // false} it stays null.
            Map<String, Boolean> flags = ErrorReporter.getInstance().getFeatureFlags();
            boolean isAnalyticsEnabled = true;
            if (flags != null && flags.containsKey("analytics")) {
                // The Boolean from the map is unboxed here. A key mapped to null would throw a
                // NullPointerException, which the catch below turns into a null delegate.
                isAnalyticsEnabled = flags.get("analytics");
            }
            if (isAnalyticsEnabled) {
                // The instance is created only when none exists yet. Later trackers reuse it, and
                // their Context argument never reaches AnalyticsImpl.
                if (AnalyticsImpl.instance == null)
                    AnalyticsImpl.instance = new AnalyticsImpl(context);
                resetUtilsImpl = AnalyticsImpl.instance;
            }
            // Assigning on both the enabled and disabled paths keeps the field explicitly null
            // when the flag is off.
            this.delegate = resetUtilsImpl;
        } catch (Exception | NoClassDefFoundError e) {
            this.delegate = null;
            // The failure is logged with details from ErrorUtils and not rethrown, so the tracker
            // stays usable as a no-op.
            Log.e(tag, ErrorUtils.getErrorDetails(e));
        }
    }

    /**
     * Because this method is final, subclasses cannot change the null check that every forwarding
     * method relies on.
     */
    public final boolean hasDelegate() {
        return delegate != null;
    }

}
