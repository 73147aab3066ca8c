/*
 * Declares the hooks an analytics listener receives during face, liveness and document capture,
 * along with generic lifecycle, permission, network, upload and key/value events. Every method is
 * abstract, so each implementer must supply a body for all of them. AnalyticsTracker implements
 * this type and also uses it as the type of its delegate field. That field holds the shared
 * AnalyticsImpl instance, so AnalyticsImpl must also be assignable to this type.
 */
package co.belrabex.hypersnapsdk.analytics;

import co.belrabex.hypersnapsdk.model.LivenessResponse;
import co.belrabex.hypersnapsdk.objects.HVDocConfig;
import co.belrabex.hypersnapsdk.objects.HVError;
import co.belrabex.hypersnapsdk.objects.HVFaceConfig;
import co.belrabex.hypersnapsdk.objects.HVResponse;

/**
 * Adding a method here forces a change in AnalyticsTracker and in whatever class its delegate
 * holds, since neither can inherit a default.
 */
public interface AnalyticsCallback {

    void onClose();

    void onBack();

    /**
     * This is one of eleven events AnalyticsTracker passes to its delegate; most of the other
     * hooks have empty bodies there and are dropped.
     */
    void onFaceConfigReady(HVFaceConfig faceConfig);

    void onFaceError(HVError error);

    void onFaceRetry(long faceAttempts);

    void onFaceConfigStart(HVFaceConfig receivedFaceConfig);

    void onFaceConfigUpdated(HVFaceConfig updatedFaceConfig);

    void onFaceConfigLoaded(HVFaceConfig faceConfig, String message, long time);

    void onFaceConfigResult(HVFaceConfig faceConfig, long time);

    void onLivenessResult(LivenessResponse livenessResponse, String message, long time);

    void onLivenessError(HVError error);

    void onLivenessResponseError(LivenessResponse livenessResponse, HVError error);

    void onLivenessRetry(long livenessAttempts);

    void onLivenessFailure(HVError error, LivenessResponse livenessResponse, HVFaceConfig faceConfig);

    void onLivenessDetail(LivenessResponse livenessResponse, HVFaceConfig faceConfig, long time);

    void onLivenessTimeout(long time);

    void onDocConfigStart(HVDocConfig receivedDocConfig);

    void onDocConfigSet(HVDocConfig docConfig);

    void onDocDetail(HVDocConfig docConfig, String message, long time);

    /**
     * AnalyticsTracker forwards all three arguments to its delegate unchanged, in the same order.
     */
    void onDocPageCaptured(HVDocConfig docConfig, int page, long time);

    void onDocResult(HVResponse docsResponse, String message, long time);

    void onDocResultFailed(HVResponse receivedResult, HVError error, String message);

    void onDocError(HVError error);

    void onDocRetry(long faceAttempts);

    void onNetworkError(HVError error);

    void onSessionEnd();

    void onFaceCaptureEnd();

    void onFaceSuccess(long faceAttempts);

    void onDocSuccess(long faceAttempts);

    void onDocFailure(HVError response, HVDocConfig docConfig, long time);

    void onFaceFailure(HVError response, long time);

    void onFaceFailureDetail(HVError response, HVFaceConfig faceConfig, long time);

    void onDocProcessed(HVDocConfig docConfig, long time);

    void onNameValue(String name, String value);

    void onKeyValue(String key, String value);

    void onPermissionGranted();

    void onPermissionError(HVError error);

    void onTimeout(long time);

    void onSkip(long time);

    void onNext(long time);

    void onPause(long time);

    void onTimeStart(long time);

    void onStop();

    void onHide();

    void onShow();

    void onWarning(HVError error);

    void onOpen();

    void onDocConfigReady(HVDocConfig docConfig);

    void onDocConfigLoaded( HVDocConfig docConfig, long time);

    void onFaceCaptureStart(long time);

    void onFaceCaptureCancel();

    void onStatusCode(String statusCode, int value);

    void onDelay(long delay);

    void onEventLogged(String event, String value1, String value2, String value3);

    void onMessage(String msg);

    void onCaptureReady();

    void onBackPressed();

    void onDocCaptureStart(HVDocConfig receivedDocConfig, long time);

    void onDocCaptured(HVDocConfig docConfig, long time);

    void onCriticalError(HVError error);

    void onDocCaptureCancel();

    void onDocCaptureEnd(long time);

    void onLivenessCancel();

    void onFaceCaptureSuccess(HVFaceConfig faceConfig, long time);

    /**
     * AnalyticsTracker forwards this generic failure, while onFaceFailure, onDocFailure and
     * onLivenessFailure have empty bodies there.
     */
    void onFailure(HVError error, long time);

    void onResponseError(HVResponse response, HVError error);

    /**
     * AnalyticsTracker forwards capture errors, whereas onDocError, onFaceError, onLivenessError
     * and onCriticalError are discarded there.
     */
    void onCaptureError(HVError error);

    void onComplete();

    /**
     * Among the generic lifecycle hooks, AnalyticsTracker forwards only onInit; onStart, onFinish,
     * onComplete, onResume and the rest are dropped.
     */
    void onInit();

    void onStart();

    void onFinish();

    void onLoad();

    void onRefresh();

    void onReset();

    void onResume();

    void onResponseReceived(HVResponse receivedResponse, long time);

    void onUploadProgress(String progress, long uploadedBytes, long totalBytes);

    void onRestart();

    void onCancel();

    void onSuccess();

    void onStepChanged(String step, int pageCount);

}
