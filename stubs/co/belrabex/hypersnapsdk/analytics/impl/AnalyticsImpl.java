// Stand-in for the capture SDK's analytics implementation: each event is logged and kept in order.
package co.belrabex.hypersnapsdk.analytics.impl;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import co.belrabex.hypersnapsdk.model.LivenessResponse;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.objects.HVResponse;

import co.belrabex.hypersnapsdk.analytics.AnalyticsCallback;

public class AnalyticsImpl implements AnalyticsCallback {

    public static AnalyticsImpl instance;

    public final Context context;
    public final List<String> events = new ArrayList<>();

    public AnalyticsImpl(Context context) {
        this.context = context;
    }

    private void log(String event) {
        events.add(event);
        Log.d("HVAnalytics", event);
    }

    @Override
    public void onClose() { log("onClose"); }

    @Override
    public void onBack() { log("onBack"); }

    @Override
    public void onFaceConfigReady(HVFaceConfig faceConfig) { log("onFaceConfigReady"); }

    @Override
    public void onFaceError(HVError error) { log("onFaceError"); }

    @Override
    public void onFaceRetry(long faceAttempts) { log("onFaceRetry"); }

    @Override
    public void onFaceConfigStart(HVFaceConfig receivedFaceConfig) { log("onFaceConfigStart"); }

    @Override
    public void onFaceConfigUpdated(HVFaceConfig updatedFaceConfig) { log("onFaceConfigUpdated"); }

    @Override
    public void onFaceConfigLoaded(HVFaceConfig faceConfig, String message, long time) { log("onFaceConfigLoaded"); }

    @Override
    public void onFaceConfigResult(HVFaceConfig faceConfig, long time) { log("onFaceConfigResult"); }

    @Override
    public void onLivenessResult(LivenessResponse livenessResponse, String message, long time) { log("onLivenessResult"); }

    @Override
    public void onLivenessError(HVError error) { log("onLivenessError"); }

    @Override
    public void onLivenessResponseError(LivenessResponse livenessResponse, HVError error) { log("onLivenessResponseError"); }

    @Override
    public void onLivenessRetry(long livenessAttempts) { log("onLivenessRetry"); }

    @Override
    public void onLivenessFailure(HVError error, LivenessResponse livenessResponse, HVFaceConfig faceConfig) { log("onLivenessFailure"); }

    @Override
    public void onLivenessDetail(LivenessResponse livenessResponse, HVFaceConfig faceConfig, long time) { log("onLivenessDetail"); }

    @Override
    public void onLivenessTimeout(long time) { log("onLivenessTimeout"); }

    @Override
    public void onDocConfigStart(HVDocConfig receivedDocConfig) { log("onDocConfigStart"); }

    @Override
    public void onDocConfigSet(HVDocConfig docConfig) { log("onDocConfigSet"); }

    @Override
    public void onDocDetail(HVDocConfig docConfig, String message, long time) { log("onDocDetail"); }

    @Override
    public void onDocPageCaptured(HVDocConfig docConfig, int page, long time) { log("onDocPageCaptured"); }

    @Override
    public void onDocResult(HVResponse docsResponse, String message, long time) { log("onDocResult"); }

    @Override
    public void onDocResultFailed(HVResponse receivedResult, HVError error, String message) { log("onDocResultFailed"); }

    @Override
    public void onDocError(HVError error) { log("onDocError"); }

    @Override
    public void onDocRetry(long faceAttempts) { log("onDocRetry"); }

    @Override
    public void onNetworkError(HVError error) { log("onNetworkError"); }

    @Override
    public void onSessionEnd() { log("onSessionEnd"); }

    @Override
    public void onFaceCaptureEnd() { log("onFaceCaptureEnd"); }

    @Override
    public void onFaceSuccess(long faceAttempts) { log("onFaceSuccess"); }

    @Override
    public void onDocSuccess(long faceAttempts) { log("onDocSuccess"); }

    @Override
    public void onDocFailure(HVError response, HVDocConfig docConfig, long time) { log("onDocFailure"); }

    @Override
    public void onFaceFailure(HVError response, long time) { log("onFaceFailure"); }

    @Override
    public void onFaceFailureDetail(HVError response, HVFaceConfig faceConfig, long time) { log("onFaceFailureDetail"); }

    @Override
    public void onDocProcessed(HVDocConfig docConfig, long time) { log("onDocProcessed"); }

    @Override
    public void onNameValue(String name, String value) { log("onNameValue"); }

    @Override
    public void onKeyValue(String key, String value) { log("onKeyValue"); }

    @Override
    public void onPermissionGranted() { log("onPermissionGranted"); }

    @Override
    public void onPermissionError(HVError error) { log("onPermissionError"); }

    @Override
    public void onTimeout(long time) { log("onTimeout"); }

    @Override
    public void onSkip(long time) { log("onSkip"); }

    @Override
    public void onNext(long time) { log("onNext"); }

    @Override
    public void onPause(long time) { log("onPause"); }

    @Override
    public void onTimeStart(long time) { log("onTimeStart"); }

    @Override
    public void onStop() { log("onStop"); }

    @Override
    public void onHide() { log("onHide"); }

    @Override
    public void onShow() { log("onShow"); }

    @Override
    public void onWarning(HVError error) { log("onWarning"); }

    @Override
    public void onOpen() { log("onOpen"); }

    @Override
    public void onDocConfigReady(HVDocConfig docConfig) { log("onDocConfigReady"); }

    @Override
    public void onDocConfigLoaded(HVDocConfig docConfig, long time) { log("onDocConfigLoaded"); }

    @Override
    public void onFaceCaptureStart(long time) { log("onFaceCaptureStart"); }

    @Override
    public void onFaceCaptureCancel() { log("onFaceCaptureCancel"); }

    @Override
    public void onStatusCode(String statusCode, int value) { log("onStatusCode"); }

    @Override
    public void onDelay(long delay) { log("onDelay"); }

    @Override
    public void onEventLogged(String event, String value1, String value2, String value3) { log("onEventLogged"); }

    @Override
    public void onMessage(String msg) { log("onMessage"); }

    @Override
    public void onCaptureReady() { log("onCaptureReady"); }

    @Override
    public void onBackPressed() { log("onBackPressed"); }

    @Override
    public void onDocCaptureStart(HVDocConfig receivedDocConfig, long time) { log("onDocCaptureStart"); }

    @Override
    public void onDocCaptured(HVDocConfig docConfig, long time) { log("onDocCaptured"); }

    @Override
    public void onCriticalError(HVError error) { log("onCriticalError"); }

    @Override
    public void onDocCaptureCancel() { log("onDocCaptureCancel"); }

    @Override
    public void onDocCaptureEnd(long time) { log("onDocCaptureEnd"); }

    @Override
    public void onLivenessCancel() { log("onLivenessCancel"); }

    @Override
    public void onFaceCaptureSuccess(HVFaceConfig faceConfig, long time) { log("onFaceCaptureSuccess"); }

    @Override
    public void onFailure(HVError error, long time) { log("onFailure"); }

    @Override
    public void onResponseError(HVResponse response, HVError error) { log("onResponseError"); }

    @Override
    public void onCaptureError(HVError error) { log("onCaptureError"); }

    @Override
    public void onComplete() { log("onComplete"); }

    @Override
    public void onInit() { log("onInit"); }

    @Override
    public void onStart() { log("onStart"); }

    @Override
    public void onFinish() { log("onFinish"); }

    @Override
    public void onLoad() { log("onLoad"); }

    @Override
    public void onRefresh() { log("onRefresh"); }

    @Override
    public void onReset() { log("onReset"); }

    @Override
    public void onResume() { log("onResume"); }

    @Override
    public void onResponseReceived(HVResponse receivedResponse, long time) { log("onResponseReceived"); }

    @Override
    public void onUploadProgress(String progress, long uploadedBytes, long totalBytes) { log("onUploadProgress"); }

    @Override
    public void onRestart() { log("onRestart"); }

    @Override
    public void onCancel() { log("onCancel"); }

    @Override
    public void onSuccess() { log("onSuccess"); }

    @Override
    public void onStepChanged(String step, int pageCount) { log("onStepChanged"); }
}
